package unnamed;

/**
 * Wraps a single config reference that is fixed at construction.
 */
public final class ConfigHolder {
    public final TaggedHolder config;

    public ConfigHolder(TaggedHolder config2) {
        this.config = config2;
    }
}
