/*
 * Runs one of two actions on a shared Dispatcher, chosen by kind: kind 0 only calls dispatch,
 * while any other kind first passes the dispatcher's current state to each listener in items, then
 * sets done and dispatches.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Dispatcher dispatcher;

    public DispatchRunnable(Dispatcher dispatcher, int i) {
        this.kind = i;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.dispatcher.dispatch();
                return;
            // Every non-zero kind takes this branch, not just 1.
            default:
                // Notify every listener of the current state before dispatching
                Dispatcher dispatcher = this.dispatcher;
                for (Listener listener : dispatcher.items) {
                    listener.onStateChanged(dispatcher.state);
                }
                dispatcher.done = true;
                dispatcher.dispatch();
                return;
        }
    }
}
