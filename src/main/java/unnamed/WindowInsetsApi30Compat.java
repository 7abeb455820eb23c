/*
 * Reads insets through the platform WindowInsets type queries. The compat type mask is converted
 * to platform types and the result is wrapped as compat Insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsApi30Compat extends WindowInsetsBaseCompat {

    /**
     * Shared empty insets, created once when the class loads.
     */
    public static final WindowInsetsCompat EMPTY_INSETS = WindowInsetsCompat.toWindowInsetsCompat(TaskExecutor.createEmpty(), null);

    public WindowInsetsApi30Compat(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override // unnamed.WindowInsetsBaseCompat
    public Insets getInsets(int typeMask) {
        // getInsetsIgnoringVisibility below follows the same path but also counts hidden bars.
        return Insets.toCompatInsets(this.platformInsets.getInsets(TypeImpl30.toPlatformType(typeMask)));
    }

    @Override // unnamed.WindowInsetsBaseCompat
    public Insets getInsetsIgnoringVisibility(int typeMask) {
        return Insets.toCompatInsets(this.platformInsets.getInsetsIgnoringVisibility(TypeImpl30.toPlatformType(typeMask)));
    }

    @Override // unnamed.WindowInsetsBaseCompat
    public final void applyToView(View view) {
    }
}
