/*
 * Unchecked exception that pairs a numeric code with a cause; getCause returns the throwable given
 * to the constructor, kept in its own field.
 */
package unnamed;

public final class WrappedException extends RuntimeException {
    public final int code;
    public final Throwable cause;

    public WrappedException(int code, Throwable throwable) {
        super(throwable);
        this.code = code;
        cause = throwable;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
