package unnamed;

import android.os.Build;

/**
 * Read once at class initialization, which is fine because SDK_INT never changes while the process
 * runs.
 */
public abstract class AndroidVersions {

    /** Whether the current Android version is Pie and up. */
    public static final boolean IS_PIE_OR_NEWER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
}
