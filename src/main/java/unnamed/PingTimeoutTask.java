/*
 * Timeout task that sends a ping for a FlowControl's connection controller and turns expiry into a
 * SocketTimeoutException.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class PingTimeoutTask extends TimeoutBase {
    public final FlowControl client;

    public PingTimeoutTask(FlowControl flowControl) {
        super();
        this.client = flowControl;
    }

    @Override
    public final IOException newTimeoutException(IOException iOException) {
        // The cause argument is ignored; every call returns a new SocketTimeoutException with
        // message "timeout".
        return new SocketTimeoutException("timeout");
    }

    @Override
    public final void run() {
        // State 9 is set on every run, even when no ping is logged below.
        client.setState(9);
        ConnectionController connectionController = client.controller;
        synchronized (connectionController) {
            long j = connectionController.pingSequence;
            long j2 = connectionController.pingCount;
            // A run is skipped while pingSequence is below pingCount; otherwise pingCount rises by
            // one and the next ping time is set one second (1,000,000,000 ns) ahead.
            if (j < j2) {
                return;
            }
            connectionController.pingCount = j2 + 1;
            connectionController.nextPingNanos = System.nanoTime() + 1000000000L;
        }
        // Logged outside the lock, with a FactoryDispatcher built around the controller.
        Logger.log(connectionController.tag, connectionController.name + " ping", new FactoryDispatcher(11, connectionController));
    }

    public final void throwIfTimedOut() {
        // Throws the timeout unchecked once isExpired reports true, and does nothing otherwise.
        if (isExpired()) {
            throw sneakyThrow(newTimeoutException(null));
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
