package unnamed;

/**
 * Small helpers shared by the guide parser and the reflection helpers.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** The number after its prefix, e.g. 5 and "E" give "E5". */
    public static String formatNumber(int value, String prefix) {
        return prefix + value;
    }

    /** The value's text after the prefix. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
