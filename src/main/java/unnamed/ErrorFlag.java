package unnamed;

/**
 * A result that pairs a flag value with an optional error.
 */
public final class ErrorFlag {
    public static ErrorFlag falseInstance;
    public static ErrorFlag trueInstance;

    /**
     * The exception behind the result, or {@code null}.
     */
    public final Throwable error;
    /**
     * The flag value of the result.
     */
    public final boolean flag;

    static {
        // When AtomicFields.disabled is set, both shared instances stay null, so callers cannot
        // count on them being present.
        if (AtomicFields.disabled) {
            ErrorFlag.falseInstance = null;
            ErrorFlag.trueInstance = null;
        } else {
            ErrorFlag.falseInstance = new ErrorFlag(null, false);
            ErrorFlag.trueInstance = new ErrorFlag(null, true);
        }
    }

    public ErrorFlag(final Throwable exception, final boolean flag_value) {
        flag = flag_value;
        error = exception;
    }
}
