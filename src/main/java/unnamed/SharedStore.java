/*
 * Singleton supplier whose get returns the holder's current value, which starts as the SharedState
 * built in the constructor.
 */
package unnamed;

public final class SharedStore implements InstanceSupplier {
    public static final SharedStore INSTANCE = new SharedStore();
    public final ValueHolder holder;

    public SharedStore() {
        SharedState sharedState = new SharedState();
        this.holder = new ValueHolder(sharedState);
    }

    @Override // unnamed.InstanceSupplier
    public final Object get() {
        return (SharedState) this.holder.value;
    }
}
