package unnamed;

/**
 * One callback registered with a screen manager's lifecycle dispatcher (MultiTypeWrapper type 28),
 * which keeps them in registration order.
 */
public final class LifecycleCallbackHolder {
    public final LifecycleCallback callback;

    public LifecycleCallbackHolder(LifecycleCallback callback) {
        this.callback = callback;
    }
}
