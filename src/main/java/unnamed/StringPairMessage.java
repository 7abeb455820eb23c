/*
 * Message of two strings, both empty by default; one default instance is created and registered at
 * class load, and dynamicMethod serves the objects BaseMessage requests.
 */
package unnamed;

public final class StringPairMessage extends BaseMessage {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private static volatile Marker13 PARSER;
    private int bitField;
    private String first = "";
    private String second = "";

    static {
        StringPairMessage messageLite = new StringPairMessage();
        DEFAULT_INSTANCE = messageLite;
        BaseMessage.registerDefaultInstance(StringPairMessage.class, messageLite);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The selector is shifted by one: 1 answers initialized, 3 message info, 4 a new instance,
        // 5 a builder adapter, 6 the default, 7 the parser; 2 and other values throw
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new StringPairMessage();
            case 4:
                return new WrappedItemAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Marker13 marker13 = PARSER;
                // Double-checked locking on the volatile field creates at most one parser and
                // publishes it to other threads.
                if (marker13 == null) {
                    synchronized (StringPairMessage.class) {
                        marker13 = PARSER;
                        if (marker13 == null) {
                            marker13 = new MessageParser(DEFAULT_INSTANCE);
                            PARSER = marker13;
                        }
                    }
                }
                return marker13;
        }
    }

    public final String getSecond() {
        return this.second;
    }

    public final String getFirst() {
        return this.first;
    }
}
