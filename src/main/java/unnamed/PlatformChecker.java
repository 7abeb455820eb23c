/*
 * Detects once, at class load, whether the code runs on a real Android runtime: it needs
 * libcore.io.Memory to load and the Robolectric test framework to be absent.
 */
package unnamed;

public abstract class PlatformChecker {

    public static final Class memoryClass;
    public static final boolean robolectricPresent;

    static {
        Class memoryClazz = null;
        try {
            memoryClazz = Class.forName("libcore.io.Memory");
        } catch (Throwable ignored) {
        }
        memoryClass = memoryClazz;
        Class robolectricClazz = null;
        try {
            robolectricClazz = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable ignored) {
        }
        robolectricPresent = robolectricClazz != null;
    }

    public static boolean isAndroid() {
        // Robolectric supplies Android classes on a plain JVM, so its presence overrides a found
        // Memory class.
        if (memoryClass != null) {
            return !robolectricPresent;
        } else {
            return false;
        }
    }
}
