/*
 * Holds a cancellation cause plus two shared sentinel instances, which are created at class load
 * unless AtomicFields.disabled is set, in which case both stay null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelState {

    public static CancelState CANCELLED;
    public static CancelState CANCELLED_ALT;

    public final Throwable cause;

    public CancelState(CancellationException cause) {
        this.cause = cause;
    }

    static {
        if (AtomicFields.disabled) {
            CANCELLED = null;
            CANCELLED_ALT = null;
        } else {
            CANCELLED = new CancelState(null);
            CANCELLED_ALT = new CancelState(null);
        }
    }
}
