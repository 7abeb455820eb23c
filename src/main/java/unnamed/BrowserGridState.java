package unnamed;

/**
 * Whether a browser's grid is shown: FragmentVodBrowserBinding.grid, read by the category toggle
 * (TaskContinuation2 6 and 18, "the browser's grid is hidden") and set by VodBrowserFragment and
 * SeriesBrowserFragment on each mode switch (shown in LIST mode only). Reading: no file holds
 * such a field; the callers only read one boolean, so this holds just that.
 */
public final class BrowserGridState {
    /** Shown until a mode switch says otherwise. */
    public boolean visible = true;
}
