/*
 * Implements SmbSession with start, completion and cancellation callbacks that all do nothing, for
 * any place that needs a listener but reacts to none of these events.
 */
package unnamed;

public final class NoOpListener2 implements SmbSession {

    @Override
    public void onStarted() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onCancelled() {
    }
}
