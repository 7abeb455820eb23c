/*
 * Static argument checks: each one returns quietly or throws. The count checks name the function
 * and the actual size. The string and reference checks hand back their input, so a caller can
 * check and assign in one expression.
 */
package unnamed;

import java.util.List;

/** Checks of call arguments; each throws IllegalArgumentException when the check fails. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** A script function called with fewer arguments than it needs. */
    public static void checkMinArgs(String function, int min, List args) {
        if (args.size() < min) {
            throw new IllegalArgumentException(function + " expects at least " + min + " arguments, got " + args.size());
        }
    }

    /**
     * Example: checkMaxArgs("join", 2, three items) throws "join expects at most 2 arguments, got
     * 3".
     */
    public static void checkMaxArgs(String function, int max, List args) {
        if (args.size() > max) {
            throw new IllegalArgumentException(function + " expects at most " + max + " arguments, got " + args.size());
        }
    }

    public static String checkNotEmpty(String string) {
        // Null is tested first, so a null string never reaches isEmpty.
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /**
     * Throws a NullPointerException with no message, unlike the other checks here.
     */
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
