package unnamed;

/**
 * Immutable wrapper that holds a single KeyCallback reference.
 */
public final class ServiceHolder {
    public final KeyCallback service;

    public ServiceHolder(KeyCallback keyCallback) {
        this.service = keyCallback;
    }
}
