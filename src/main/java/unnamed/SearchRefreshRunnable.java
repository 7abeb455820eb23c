package unnamed;

/**
 * Posted by the search screen's focus handler (FocusSearchAdapter case 7) when focus crosses
 * between the search bar and the results: the rows are laid out again for the result kind that
 * has focus, fading in. The kind (25 is the only one posted) and the second receiver, the same
 * screen, are kept as the caller passes them.
 */
public final class SearchRefreshRunnable implements Runnable {
    public final SearchFragment fragment;
    public final int kind;
    public final Object target;

    public SearchRefreshRunnable(SearchFragment fragment, int kind, Object target) {
        this.fragment = fragment;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        fragment.applyUiMode(fragment.currentSlot, true, false, true);
    }
}
