/*
 * Message type holding a name, a mode, a label, a list of ConfigEntry items and a timestamp. The
 * static block creates the shared default instance and registers it with BaseMessage.
 * dynamicMethod answers requests for that instance, for new messages, for builders, and for a
 * parser made lazily. Each setter records the write by setting its own bit in bitField, and
 * addEntry copies a non-mutable entry list before its first write.
 */
package unnamed;

public final class ProtoConfig extends BaseMessage {
    private static final ProtoConfig defaultInstance;
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile BaseParser cachedParser;
    /**
     * Presence bits: 1 for name, 2 for mode, 4 for label and 8 for timestamp; for example, setName
     * followed by setTimestampMillis leaves 9.
     */
    private int bitField;
    private String name = "";
    private MessageMode mode = MessageMode.DEFAULT;
    private String label = "";
    private ProtoList entries = ProtoArrayList.EMPTY;
    private long timestampMillis;

    static {
        defaultInstance = new ProtoConfig();
        BaseMessage.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    /**
     * Despite its name, it returns a new builder made by the default instance, cast to Builder.
     */
    public static Builder getParser() {
        return (Builder) defaultInstance.newBuilderForType();
    }

    public static ProtoConfig getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one, so 1 returns the byte 1, 3 the message info, 4 a
        // new instance, 5 a builder, 6 the default instance and 7 the shared parser; 2 and every
        // other value reach throw null, which throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ConfigEntry.class};
                return new MessageInfo(ProtoConfig.defaultInstance, "", objects);
            case 3:
                return new ProtoConfig();
            case 4:
                return new Builder(ProtoConfig.defaultInstance);
            case 5:
                return ProtoConfig.defaultInstance;
            case 6:
                BaseParser parser = ProtoConfig.cachedParser;
                if (parser == null) {
                    synchronized (ProtoConfig.class) {
                        // Read again under the class lock so that two racing threads create only
                        // one parser.
                        parser = ProtoConfig.cachedParser;
                        if (parser == null) {
                            parser = new MessageParser(ProtoConfig.defaultInstance);
                            ProtoConfig.cachedParser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final String getLabel() {
        return this.label;
    }

    public final MessageMode getMode() {
        return this.mode;
    }

    public final String getName() {
        return this.name;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final long getTimestampMillis() {
        return this.timestampMillis;
    }

    public final ProtoList getEntriesList() {
        return this.entries;
    }

    public final void addEntry(ConfigEntry entry) {
        ProtoList current = this.entries;
        // Copy the list before the first write if it is not mutable.
        if (!((AbstractProtoList) current).mutable) {
            this.entries = ProtoLists.mutableCopy(current);
        }
        this.entries.add(entry);
    }

    public final void setLabel(String str) {
        // getClass() throws NullPointerException on null before any field or bit changes.
        str.getClass();
        // The value assigned back is the same bitField after the OR, so the only effect is setting
        // bit 4.
        this.bitField = this.bitField |= 4;
        this.label = str;
    }

    public final void setMode(MessageMode mode) {
        mode.getClass();
        this.bitField = this.bitField |= 2;
        this.mode = mode;
    }

    public final void setName(String str) {
        str.getClass();
        this.bitField = this.bitField |= 1;
        this.name = str;
    }

    public final void setTimestampMillis(long timestampMillis) {
        this.bitField = this.bitField |= 8;
        this.timestampMillis = timestampMillis;
    }
}
