package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

/**
 * Shared string helpers of the generated toString and hashCode methods: concatenation of a few
 * parts, appending of label/value runs to a builder, and one step of a 31-based field hash.
 */
public final class Strings {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Strings() {
    }

    // ---- concatenation ----

    public static String concat(String first, Object second) {
        return first + second;
    }

    /** prefix + value + suffix. */
    public static String concat(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends the number and the suffix to the builder and returns its text. */
    public static String concat(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** prefix + value + suffix. */
    public static String valueWithLabel(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String appendToString(StringBuilder builder, String text, int value) {
        return builder.append(text).append(value).toString();
    }

    // ---- builder runs: the four parts are appended in the order given ----

    public static void appendPairs(StringBuilder builder, Object a, Object b, Object c, Object d) {
        builder.append(a).append(b).append(c).append(d);
    }

    // ---- hash steps: (hash + hashCode of value, 0 for null) * multiplier ----

    public static int combineHash(int hash, int multiplier, Object value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    /** Closes the resource; a failure to close is ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do: the resource is done with either way
        }
    }
}
