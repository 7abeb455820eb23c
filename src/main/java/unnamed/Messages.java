package unnamed;

/**
 * Message text for logs (prefix then value) and the generated hashCode step of {@link HashCodes}
 * under the names some callers use.
 */
public final class Messages {
    private Messages() {
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    public static int hash(int hash, int multiplier, Object value) {
        return HashCodes.combine(hash, multiplier, value);
    }

    public static int combineHash(int hash, int multiplier, Object value) {
        return HashCodes.combine(hash, multiplier, value);
    }
}
