package unnamed;

/** Throws IllegalArgumentException with the caller's message. */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * An operation given the wrong number of arguments: its name, what it requires (the text
     * says how many: exactly, at least or at most), and how many it was given.
     */
    public static void fail(String operation, int required, String requirement, int found) {
        throw new IllegalArgumentException(operation + requirement + required + " parameters found " + found);
    }

    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
