/*
 * get returns the value held by a SingleInstance that wraps a PlaybackRegistry created when this
 * provider is constructed.
 */
package unnamed;

public final class DependencyProvider implements Supplier {
    public static final DependencyProvider INSTANCE = new DependencyProvider();
    public final SingleInstance provider = new SingleInstance(new PlaybackRegistry());

    public DependencyProvider() {
    }

    @Override
    public final Object get() {
        return (PlaybackRegistry) this.provider.value;
    }
}
