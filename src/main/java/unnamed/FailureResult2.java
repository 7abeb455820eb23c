/*
 * Wraps a Throwable; toString gives "FAILURE (message)", or "FAILURE (null)" when the cause has no
 * message.
 */
package unnamed;

public final class FailureResult2 extends PreferencesFactory {
    public final Throwable cause;

    public FailureResult2(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}
