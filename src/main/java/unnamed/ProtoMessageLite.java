/*
 * Message type with no declared fields whose single default instance is created and registered
 * with BaseMessage when the class loads. dynamicMethod answers requests by integer code: a
 * constant byte, message info built around the default instance, a fresh instance, a
 * WrappedItemAdapter, the default instance itself, or a lazily built shared parser.
 */
package unnamed;

public final class ProtoMessageLite extends BaseMessage {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private static volatile Marker13 PARSER;
    private RandomAccessList unknownFields = EmptyLists.EMPTY;

    static {
        ProtoMessageLite protoMessageLite;
        DEFAULT_INSTANCE = protoMessageLite = new ProtoMessageLite();
        BaseMessage.registerDefaultInstance(ProtoMessageLite.class, protoMessageLite);
    }

    public final Object dynamicMethod(int i) {
        // Codes are offset by one: i = 1 yields the byte, 3 the message info, 4 a new instance, 5
        // the adapter, 6 the default instance and 7 the parser; any other code, including 2,
        // reaches default and throws NullPointerException.
        switch (i - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] arrobject = new Object[]{""};
                ProtoMessageLite protoMessageLite = DEFAULT_INSTANCE;
                return new MessageInfo(protoMessageLite, "", arrobject);
            }
            case 3: {
                return new ProtoMessageLite();
            }
            case 4: {
                return new WrappedItemAdapter(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: 
        }
        // Double-checked locking: PARSER is volatile, so the unlocked read sees either null or a
        // fully built parser, and the second read under the class lock stops two threads from each
        // creating one.
        Marker13 parser;
        Marker13 cached = parser = PARSER;
        if (parser != null) return cached;
        Class<ProtoMessageLite> clazz = ProtoMessageLite.class;
        synchronized (clazz) {
            cached = parser = PARSER;
            if (parser != null) return cached;
            parser = new MessageParser(DEFAULT_INSTANCE);
            PARSER = parser;
        }
        cached = parser;
        return cached;
    }
}
