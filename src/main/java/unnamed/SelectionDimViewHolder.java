/*
 * Holds one item in the grid of an ItemListAdapter's VodGridFragment2 host and dims it unless it
 * shares a row with the grid's selected item.
 */
package unnamed;

public final class SelectionDimViewHolder extends BaseItemHolder {
    public final ItemListAdapter owner;

    public SelectionDimViewHolder(ItemListAdapter owner, ItemBinding binding) {
        super(binding, 1);
        this.owner = owner;
    }

    @Override
    public final BaseBrowseFragment getDisplayContext() {
        return this.owner.host;
    }

    public final void dimUnselected() {
        int position = this.getPosition();
        VodGridFragment2 host = this.owner.host;
        int selectedPosition = host.getBinding().gridView.getSelectedPosition();
        // If either position is -1, the alpha is left as it was.
        if (position != -1 && selectedPosition != -1) {
            // Items outside the selected row (7 per row) are dimmed
            float alpha = position / 7 == selectedPosition / 7 ? 1.0F : 0.2F;
            this.itemView.setAlpha(alpha);
        }
    }

    @Override
    public final void onStalkerPageLoaded(GroupItem group, SeriesForList series, int position) {
        // Nothing is bound while the host's view is absent.
        if (this.owner.host.rootView != null) {
            super.onStalkerPageLoaded(group, series, position);
            // Dimming runs after the base bind, so it applies to the freshly bound view.
            this.dimUnselected();
        }
    }
}
