/*
 * A protobuf-lite style message with one shared default instance, registered with LiteMessageBase
 * when the class loads.
 */
package unnamed;

public final class DefaultProtoMessage extends LiteMessageBase {
    /**
     * Returned for every default-instance request and passed to each builder wrapper that dispatch
     * creates.
     */
    private static final DefaultProtoMessage defaultInstance;
    private int firstField;
    private int secondField;

    static {
        DefaultProtoMessage defaultProtoMessage = new DefaultProtoMessage();
        defaultInstance = defaultProtoMessage;
        LiteMessageBase.registerDefaultInstance(DefaultProtoMessage.class, defaultProtoMessage);
    }

    public static DefaultProtoMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dispatch(int methodToInvoke) {
        // Request numbers start at 1; after the shift, 0 returns the byte 1, 2 the message info, 3
        // a new empty message, 4 a builder wrapper and 5 the default instance.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i == 5) {
                        return defaultInstance;
                    }
                    // Any other request number ends here with a NullPointerException.
                    throw null;
                }
                return new ProviderWrapper(defaultInstance);
            }
            return new DefaultProtoMessage();
        }
        return new LiteMessageInfo(defaultInstance, "", new Object[]{"", "", FieldInfos.FIELD_TYPE});
    }
}
