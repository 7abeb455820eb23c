package unnamed;

/**
 * The string-building steps of generated toString methods: start a builder with the first parts,
 * or append the last parts and take the text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder holding the five parts in order, for the caller to append the rest. */
    public static StringBuilder concat(String a, Object b, String c, Object d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    /** A builder holding prefix, value and suffix, e.g. 3, "Index ", " of" give "Index 3 of". */
    public static StringBuilder of(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String finish(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String build(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
}
