/*
 * Insets implementation that asks the platform WindowInsets directly, translating compat type
 * masks with InsetsTypeMapper.toPlatformType and wrapping each result in InsetsCompat; setRootView
 * ignores its argument.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatApi30 extends PlatformInsetsImpl {

    /**
     * Shared instance built once at class load from Log2.consumedInsets(), with a null view.
     */
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.fromWindowInsets(Log2.consumedInsets(), null);

    public WindowInsetsCompatApi30(WindowInsetsCompat windowInsetsCompat,
                                   WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public void setRootView(View rootView) {
        // Намеренно ничего не делает.
    }

    @Override
    public InsetsCompat getInsets(int mask) {
        return InsetsCompat.from(platformInsets.getInsets(InsetsTypeMapper.toPlatformType(mask)));
    }

    @Override
    public InsetsCompat getInsetsIgnoringVisibility(int mask) {
        // Same mapping as getInsets, but asks the platform for these insets whether or not those
        // bars are currently visible.
        return InsetsCompat.from(platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(mask)));
    }
}
