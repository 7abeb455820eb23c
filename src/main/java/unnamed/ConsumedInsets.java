/*
 * Wraps a platform WindowInsets (mPlatformInsets from the superclass) and answers compat inset
 * queries by delegating to it. Each consume call returns a new compat wrapper around the
 * platform's consumed insets, with null as the second argument. Stable insets are read lazily and
 * kept in stableInsetsCache. setStableInsets overwrites that cache, so a value set before the
 * first read is returned instead of the platform's.
 */
package unnamed;

import android.view.WindowInsets;

public class ConsumedInsets extends Impl20 {

    /**
     * Null until the first getStableInsets call or a setStableInsets call fills it.
     */
    public Insets stableInsetsCache = null;

    public ConsumedInsets(WindowInsetsCompat insets, WindowInsets source) {
        super(insets, source);
    }

    @Override
    @SuppressWarnings("deprecation")
    public WindowInsetsCompat consumeStableInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(mPlatformInsets.consumeStableInsets(), null);
    }

    @Override
    public void setStableInsets(Insets stableInsets) {
        stableInsetsCache = stableInsets;
    }

    @Override
    @SuppressWarnings("deprecation")
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(mPlatformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public boolean isConsumed() {
        return mPlatformInsets.isConsumed();
    }

    @Override
    @SuppressWarnings("deprecation")
    public final Insets getStableInsets() {
        // Built once from the four platform stable edges and reused afterwards. For example, left
        // 0, top 48, right 0 and bottom 96 give Insets.of(0, 48, 0, 96) until setStableInsets
        // replaces it.
        if (stableInsetsCache == null) {
            WindowInsets insets = mPlatformInsets;
            stableInsetsCache = Insets.of(insets.getStableInsetLeft(),
                    insets.getStableInsetTop(),
                    insets.getStableInsetRight(),
                    insets.getStableInsetBottom());
        }
        return stableInsetsCache;
    }
}
