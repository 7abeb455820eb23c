/*
 * Holds one message type's fields and answers the base class's numbered requests through
 * dynamicMethod, using one shared default instance as prototype, builder seed and parser seed.
 * DEFAULT_INSTANCE is built before the static block registers it, because static initializers run
 * in textual order.
 */
package unnamed;

public final class ConfigMessage extends BaseMessage {
    private static volatile Parser PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private DecoratedEventSink items;
    private ConfigValues config;
    private ExtraData extra;
    private RandomAccessList left;
    private MessageMode mode;
    private RandomAccessList right;
    private String name;
    private int bitField0;
    private boolean enabled;
    private boolean flagA;
    private boolean flagB;

    /**
     * Every reference field gets a non-null empty value here, so a fresh instance never holds a
     * null mode, name, list or sink.
     */
    public ConfigMessage() {
        this.mode = MessageMode.UNSET;
        this.name = "";
        this.left = EmptyLists.EMPTY;
        this.right = EmptyLists.EMPTY;
        this.items = EmptySinks.EMPTY;
    }

    static {
        BaseMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.BaseMessage
    public final Object dynamicMethod(int i) {
        // Request codes are shifted by one. Code 1 returns the byte 1, 3 the message info, 4 a new
        // instance, 5 an adapter around the default, 6 the default and 7 the parser. Any other
        // code, 2 included, reaches throw null, which throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", FieldVerifiers.VERIFIER, "", "", "", ""};
                ConfigMessage configMessage = DEFAULT_INSTANCE;
                return new MessageInfo(configMessage, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new WrappedItemAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The double-checked read of the volatile field lets later calls skip the lock.
                // The second read inside the lock stops two threads from each publishing their own
                // parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
