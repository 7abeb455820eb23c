/*
 * Message type with one shared default instance registered under its class. dispatch answers
 * numbered requests with the default, a new instance, a builder, a MessageInfo or a lazily built
 * parser. bitField records which fields were set: bit 1 version, 2 detail config, 4 filter rules,
 * 8 label.
 */
package unnamed;

public final class ProfileConfig extends BaseMessage {
    private static final ProfileConfig defaultInstance;
    private DetailConfig detailConfig;
    private FilterRules filterRules;
    private boolean enabled;
    private String label = "";
    private int bitField;

    static {
        // Built and registered once when the class loads, so dispatch can always return it.
        defaultInstance = new ProfileConfig();
        BaseMessage.registerDefaultInstance(ProfileConfig.class, defaultInstance);
    }

    public static ProfileConfig getDefaultInstance() {
        return defaultInstance;
    }

    private static volatile ParserBase parser;

    @Override
    public final Object dispatch(int n) {
        // Codes count from one: n = 1 reaches case 0 and returns 1, n = 7 reaches case 6 and
        // returns the parser. Codes with no case, such as 2, throw, since throwing null raises
        // NullPointerException.
        switch (n - 1) {
            default:
                throw null;
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectsies = {
                        "", "", "", "", "",
                };
                return new MessageInfo(
                        defaultInstance, "", objectsies);
            case 3:
                return new ProfileConfig();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock stops two threads from each installing one.
                ParserBase parser = ProfileConfig.parser;
                if (parser == null) {
                    synchronized (ProfileConfig.class) {
                        parser = ProfileConfig.parser;
                        if (parser == null) {
                            parser = new MessageParser(defaultInstance);
                            ProfileConfig.parser = parser;
                        }
                    }
                }
                return (parser);
        }
    }

    public final DetailConfig getDetailConfig() {
        DetailConfig detailConfig2 = this.detailConfig;
        // An unset field reads as DetailConfig's default instance, never as null.
        return detailConfig2 == null ? DetailConfig.getDefaultInstance() : detailConfig2;
    }

    public final boolean hasDetailConfig() {
        return (bitField & 0x00000002) != 0;
    }

    public final void setLabel(String value) {
        // Marks the label as set (bit 8) before storing it, so even an empty string counts as set.
        bitField |= 0x00000008;
        this.label = value;
    }

    public final boolean hasVersion() {
        return (bitField & 0x00000001) != 0;
    }

    public final boolean hasFilterRules() {
        return (bitField & 0x00000004) != 0;
    }

    public final FilterRules getFilterRules() {
        FilterRules filterRules2 = this.filterRules;
        return filterRules2 == null ? FilterRules.getDefaultInstance() : filterRules2;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasLabel() {
        return (bitField & 0x00000008) != 0;
    }

    public final String getLabel() {
        return this.label;
    }
}
