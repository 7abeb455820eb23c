package unnamed;

/**
 * Message type with one shared default instance, which the static initializer creates and
 * registers. Each new instance starts with zero flags and version, an empty label and the shared
 * empty item list. dynamicMethod works on method minus one: 0 gives byte 1, 2 builds message info
 * over the default instance, 3 a fresh instance, 4 a ProviderWrapper around the default, and 5 the
 * default itself. Any other value throws a NullPointerException.
 */
public final class ConfigMessage2 extends MessageLite {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int flags = 0;
    private int version = 0;
    private String label = "";
    private ProtobufList items;

    static {
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage2;
        MessageLite.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }

    {
        items = DefaultValues.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(ConfigMessage2.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ProviderWrapper(ConfigMessage2.DEFAULT_INSTANCE);
            case 5:
                return ConfigMessage2.DEFAULT_INSTANCE;
        }
        throw null;
    }
}
