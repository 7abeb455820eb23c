package unnamed;

import android.view.WindowInsets;

/**
 * Non-final subclass of WindowInsetsApi30Compat that only forwards both constructor arguments to
 * its parent.
 */
public class WindowInsetsApi30Impl extends WindowInsetsApi30Compat {
    public WindowInsetsApi30Impl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }
}
