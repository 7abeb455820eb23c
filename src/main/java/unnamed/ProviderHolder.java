package unnamed;

/**
 * Immutable holder that passes a single BusConfig provider reference around.
 */
public final class ProviderHolder {
    public final BusConfig provider;

    public ProviderHolder(BusConfig provider) {
        this.provider = provider;
    }
}
