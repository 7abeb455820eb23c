/*
 * Runs a single event through a set of handlers, then posts a follow-up event unless the
 * dispatcher is closed. dispatchEvents needs handlers to be a TreeSet of Handler and pending to be
 * a WrapperHolder, as the three-argument constructor supplies. The event, held in listeners, goes
 * to each handler whose node set is non-empty. A follow-up moves one step along a chain: an
 * ordinary event leads to an ErrorEvent, an ErrorEvent to an ExitEvent, and an ExitEvent ends the
 * chain.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeSet;

public final class EventDispatcher {
    public final Object handlers;
    public final Object listeners;
    public final Object pending;
    /**
     * Volatile so that a close from another thread is seen by dispatchEvents when it checks after
     * the handler loop.
     */
    public volatile boolean closed;

    public EventDispatcher() {
        this.handlers = new AlphaHelper(10);
        this.listeners = new LinkedHashMap<Object, Object>();
        this.pending = new LinkedHashSet<Object>();
    }

    public EventDispatcher(WrapperHolder pending, TreeSet handlers, Object listeners) {
        this.closed = false;
        this.pending = pending;
        this.handlers = handlers;
        this.listeners = listeners;
    }

    public void dispatchEvents() {
        for (Handler handler : (TreeSet<Handler>) this.handlers) {
            Object event = this.listeners;
            LockedNodeSet nodes = handler.nodes;
            if (!nodes.isEmpty()) {
                handler.dispatcher.dispatch(this, event, nodes);
            }
        }
        // Handlers still run when closed; only the follow-up post is suppressed.
        if (this.closed) {
            return;
        }
        // Exact class comparison, not instanceof, so a subclass of either event type counts as an
        // ordinary event and gets an ErrorEvent.
        if (ErrorEvent.class.equals(this.listeners.getClass()) || ExitEvent.class.equals(this.listeners.getClass())) {
            if (!ExitEvent.class.equals(this.listeners.getClass())) {
                ((MultiTypeWrapper) ((WrapperHolder) this.pending).wrapper).post(new ExitEvent(this.listeners));
            }
            return;
        }
        ((MultiTypeWrapper) ((WrapperHolder) this.pending).wrapper).post(new ErrorEvent(this.listeners));
    }

    /**
     * A null argument is ignored; any exception from closing is passed to Errors.report and not
     * rethrown.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable == null) {
            return;
        }
        try {
            ArrayCapacities.close(autoCloseable);
        } catch (Exception ex) {
            Errors.report(ex);
        }
    }
}
