package unnamed;

import android.view.View;
import android.view.WindowInsets;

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
        WindowInsetsCompat fromWindowInsets = WindowInsetsCompat.fromWindowInsets(rootWindowInsets, null);
        WindowInsetsCompat.Impl impl = fromWindowInsets.mImpl;
        impl.setInsets(fromWindowInsets);
        View rootView = view.getRootView();
        impl.applyToRoot(rootView);
        impl.dispatchRoot(rootView);
        impl.finishApply();
        return fromWindowInsets;
    }
}
