package unnamed;

/**
 * Row holder for the VOD rows fragment that remembers the last loaded page and, when it becomes
 * visible while bound, asks the parent movie browser to load details for it. onPageLoaded must
 * have stored a page first, because refreshItems does nothing while lastInfo is null.
 */
public final class ProgressSeekHandler extends BaseItemHolder {
    public MovieCategory2 lastEvent;
    public CacheEntry lastInfo;

    public final VodRowsFragment owner;

    public ProgressSeekHandler(VodRowsFragment fragment, ItemBinding binding) {
        super(binding, 0);
        owner = fragment;
    }

    @Override
    public final BaseBrowseFragment getDisplayContext() {
        return owner;
    }

    @Override
    public final void onPageLoaded(MovieCategory2 details, CacheEntry startPosition, int endPosition) {
        // With no rows adapter the page is ignored: nothing is stored and the base class is not
        // told.
        if (owner.rowsAdapter != null) {
            lastEvent = details;
            lastInfo = startPosition;
            super.onPageLoaded(details, startPosition, endPosition);
        }
    }

    @Override
    public final void refreshItems(boolean visible) {
        super.refreshItems(visible);
        int position = getBindingAdapterPosition();
        // -1 means the holder has no adapter position, so there is no row to load details for.
        if (visible && position != -1) {
            CacheEntry entry = lastInfo;
            if (entry != null) {
                Object job = owner.getParentFragment();
                // Rows outside the movie browser (their parent) load no details.
                if (!(job instanceof VodBrowserFragment)) {
                    job = null;
                }

                if (job != null) {
                    ((VodBrowserFragment) job).loadDetails(entry, lastEvent, position);
                }
            }
        }
    }
}
