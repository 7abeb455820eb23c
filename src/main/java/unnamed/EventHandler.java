package unnamed;

/**
 * Hands one event to one listener of the bus; the synchronized and asynchronous handlers wrap
 * another one.
 */
public interface EventHandler {
    void dispatch(Object listener, Object event, EventDispatcher dispatcher);
}
