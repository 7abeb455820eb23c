/*
 * EventHandler that forwards each dispatch to delegate while holding the listener object's
 * monitor, so dispatches through this handler to the same listener run one at a time. delegate
 * must be set before the first dispatch.
 */
package unnamed;

public final class SynchronizedDelegate extends AbstractSettingsHost implements EventHandler {
    public EventHandler delegate;

    @Override
    public final void dispatch(Object listener, Object event, EventDispatcher dispatcher) {
        // A null listener makes the synchronized block throw NullPointerException.
        synchronized (listener) {
            this.delegate.dispatch(listener, event, dispatcher);
        }
    }

    public SynchronizedDelegate(Object obj) {
        super(obj);
    }
}
