package unnamed;

/**
 * Protocol message holding an int field and a long field,
 * each tracked by a presence bit.
 */
public final class ItemSelectionMessage extends BaseMessage {

    /**
     * Bit field tracking which fields are set.
     *
     * Each bit represents whether a particular field has been explicitly set.
     */
    private int bitField0;

    /**
     * The int field of the message.
     */
    private int index_;

    /**
     * The long field of the message.
     */
    private long value_;

    /**
     * Returns the int field.
     *
     * @return The index
     */
    public final int getIndex() {
        return index_;
    }

    /**
     * Checks if the value field has been set.
     *
     * @return true if the value field is set, false otherwise
     */
    public final boolean hasValue() {
        return (bitField0 & 0x00000002) != 0;
    }

    /**
     * Checks if the index field has been set.
     *
     * @return true if the index field is set, false otherwise
     */
    public final boolean hasIndex() {
        return (bitField0 & 0x00000001) != 0;
    }

    /**
     * Returns the long field.
     *
     * @return The value
     */
    public final long getValue() {
        return value_;
    }

    /**
     * Sets the index and marks it as present.
     *
     * @param newIndex The index value to set
     */
    public final void setIndex(int newIndex) {
        bitField0 |= 0x00000001;
        index_ = newIndex;
    }

    /**
     * Sets the value and marks it as present.
     *
     * @param newValue The value to set
     */
    public final void setValue(long newValue) {
        bitField0 |= 0x00000002;
        value_ = newValue;
    }

    /**
     * Default instance for this message type.
     */
    private static final ItemSelectionMessage DEFAULT_INSTANCE;
    static {
        ItemSelectionMessage defaultInstance = new ItemSelectionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(ItemSelectionMessage.class, defaultInstance);
    }

    /**
     * Parser for this message type.
     */
    private static volatile Marker13 PARSER;

    /**
     * Returns a builder for this message type.
     *
     * @return A new message builder
     */
    public static MessageBuilder getDefaultInstance() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Serves the message runtime's per-type requests: initialization state,
     * schema, new instance, builder, default instance and parser.
     */
    @Override
    public final Object dynamicMethod(int method) {
        switch(method - 1) {
            case 0:
               return (byte)1;
            case 2:
               Object[] fieldNames = new Object[]{"", "", ""};
               ItemSelectionMessage defaultInstance = DEFAULT_INSTANCE;
               return new MessageInfo(defaultInstance, "", fieldNames);
            case 3:
               return new ItemSelectionMessage();
            case 4:
               return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               Marker13 parser = PARSER;
               if (parser == null) {
                 synchronized(ItemSelectionMessage.class) {
                    Marker13 localParser = PARSER;
                    if (localParser == null) {
                       localParser = new MessageParser(DEFAULT_INSTANCE);
                       PARSER = localParser;
                    }

                    parser = localParser;
                 }
               }

               return parser;
            default:
               throw null;
         }
   }
}
