package unnamed;

/**
 * A text server flag: a name in a flag config and a default. No flag service is bound here to
 * override it, so get() answers the default.
 */
public final class StringFlag {
    public final String name;
    public final ServerFlagConfig config;
    public final String defaultValue;

    public StringFlag(String name, ServerFlagConfig config, String defaultValue) {
        this.name = name;
        this.config = config;
        this.defaultValue = defaultValue;
    }

    public final Object get() {
        return this.defaultValue;
    }
}
