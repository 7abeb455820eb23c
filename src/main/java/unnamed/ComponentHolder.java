/*
 * Mutable holder grouping four collaborator references, set directly through its public fields.
 */
package unnamed;

public final class ComponentHolder {
    public CodecFlag cacheStore;
    public ConfigFlags clock;
    public FlagProvider loader;
    public DataSourceFactory dataSource;
}
