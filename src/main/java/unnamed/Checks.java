package unnamed;

/**
 * Argument and state checks: each returns when the condition holds and otherwise throws the
 * exception its name says, with the caller's message.
 */
public final class Checks {
    private Checks() {
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static Object checkNotNull(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static Object notNull(Object reference) {
        return checkNotNull(reference, "null reference");
    }

    /** A null where a value was required. */
    public static void reportNull(String name) {
        throw new NullPointerException(name);
    }

    public static String checkNotEmpty(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** An element index: 0 <= index < size. */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    /** An entry count of a map built from a key/value array: 0 <= count <= pairs. */
    public static int checkEntryCount(int count, int pairs) {
        if (count < 0 || count > pairs) {
            throw new IndexOutOfBoundsException("index (" + count + ") must not be greater than size (" + pairs + ")");
        }
        return count;
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
