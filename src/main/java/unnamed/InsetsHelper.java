package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public abstract class InsetsHelper {
    /**
     * Returns null when the view has no root insets, for example while it is detached from a
     * window.
     */
    public static WindowInsetsCompat getInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        // androidx's wrapper takes the root insets and the root view's bounds itself.
        return WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, view);
    }
}
