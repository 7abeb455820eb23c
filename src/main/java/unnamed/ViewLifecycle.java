package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The lifecycle of a screen's view: initialize makes its registry once, and the registry hands
 * each event of the view to the observers added to it, in the order they were added.
 */
public final class ViewLifecycle {
    public Registry registry;

    public void initialize() {
        if (registry == null) {
            registry = new Registry();
        }
    }

    /** The observers of one view's lifecycle. */
    public static final class Registry {
        public final CopyOnWriteArrayList<ValueConsumer> observers = new CopyOnWriteArrayList<>();

        public void dispatch(ViewEvent event) {
            for (ValueConsumer observer : observers) {
                observer.accept(event);
            }
        }
    }
}
