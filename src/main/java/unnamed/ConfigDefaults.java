/*
 * Holds a zero constant; class load also converts the consumed-insets constant.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public abstract class ConfigDefaults {
    public static final int NONE;

    static {
        NONE = 0;
        WindowInsetsCompat.CONSUMED.toWindowInsets();
    }
}
