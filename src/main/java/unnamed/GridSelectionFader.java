/*
 * Grid item holder that fades every row except the selected one. Each bind, while the host
 * fragment has a view, it compares the item's row with the row of the grid's current selection. It
 * then sets the item view's alpha.
 */
package unnamed;

public final class GridSelectionFader extends BaseItemHolder {

    public final EpisodeGridAdapter parent;

    public GridSelectionFader(EpisodeGridAdapter parent, ItemBinding binding) {
        super(binding, 0);
        this.parent = parent;
    }

    @Override
    public final void onPageLoaded(MovieCategory2 category, CacheEntry entry, int pos) {
        VodGridFragment frag = parent.host;

        if (frag.rootView != null) {
            super.onPageLoaded(category, entry, pos);
            // The alpha depends on the current selection, so it is refreshed on every bind. This
            // only happens while the fragment has its view.
            applySelectionAlpha();
        }
    }

    /**
     * The holder's display context is the adapter's host fragment.
     */
    @Override
    public final BaseBrowseFragment getDisplayContext() {
        return parent.host;
    }

    public final void applySelectionAlpha() {
        // -1 means no position, for the item or for the selection; the alpha is then left as it
        // was.
        int itemPos = getPosition();

        VodGridFragment frag = parent.host;
        ChainSlot[] chainSlots = VodGridFragment.delegatedProperties;
        int selectedPos = frag.getBinding().gridView.getSelectedPosition();

        if (itemPos != -1 && selectedPos != -1) {
            // Rows are seven items wide. Item 15 and selection 16 both lie in row 2, so alpha is
            // 1.0. With selection 3 (row 0), alpha is 0.2.
            int itemRow = itemPos / 7;
            int selectedRow = selectedPos / 7;
            float alpha = itemRow == selectedRow ? 1.0f : 0.2f;
            this.itemView.setAlpha(alpha);
        }
    }
}
