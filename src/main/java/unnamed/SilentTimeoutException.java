/*
 * A TimeoutException that never captures its stack frames, because fillInStackTrace stores an
 * empty trace and skips the normal capture.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class SilentTimeoutException extends TimeoutException {
    @Override
    public synchronized Throwable fillInStackTrace() {
        StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
        this.setStackTrace(emptyStackTrace);
        return this;
    }

    public SilentTimeoutException(String message) {
        super(message);
    }
}
