/*
 * Keeps a shared reflective Method cache with its initialized flag, and a constant that is true
 * when the device runs API level 27 or later.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class Api27Compat {
    public static Method cachedMethod;
    public static boolean initialized;
    public static final boolean isAtLeastApi27 = (Build.VERSION.SDK_INT >= 27);
}
