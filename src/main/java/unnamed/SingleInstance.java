package unnamed;

/**
 * Holds one value made once, as {@link DependencyProvider} keeps its registry.
 */
public final class SingleInstance {
    public final Object value;

    public SingleInstance(Object value) {
        this.value = value;
    }
}
