/*
 * Message type with a flag, one presence bit and four lists, whose framework hooks are all served
 * through dynamicMethod. A single default instance is built and registered with BaseMessage when
 * the class loads. dynamicMethod hands that instance back, wraps it in a WrappedItemAdapter, or
 * uses it to describe the schema and to build the parser. The parser is created lazily once and
 * then shared through a volatile field.
 */
package unnamed;

import java.util.List;

public final class MessageData extends BaseMessage {

    /**
     * Created in the static block; every hook that needs a prototype reads this one object.
     */
    private static final MessageData DEFAULT_INSTANCE;
    /**
     * Volatile, so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile Marker13 PARSER;
    private int bitField;
    private boolean flag;
    private RandomAccessList primaryList;
    private RandomAccessList secondaryList;
    private RandomAccessList tertiaryList;
    private RandomAccessList quaternaryList;

    public MessageData() {
        // All four lists start as the same shared empty list, so a new message never returns null
        // from its list getters.
        primaryList = EmptyLists.EMPTY_LIST;
        secondaryList = primaryList;
        tertiaryList = secondaryList;
        quaternaryList = tertiaryList;
    }

    public List getSecondaryList() {
        return secondaryList;
    }

    public List getTertiaryList() {
        return tertiaryList;
    }

    public List getPrimaryList() {
        return primaryList;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean hasBit() {
        // Reports bit 0 of bitField.
        return (bitField & 1) != 0;
    }

    public RandomAccessList getQuaternaryList() {
        return quaternaryList;
    }

    @Override
    public Object dynamicMethod(int methodToInvoke) {
        // The hook number is shifted down by one before matching. Any number with no case here,
        // including 2, leaves the switch and reaches throw null, which raises a
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 1 -> {
            }
            case 2 -> {
                Object[] objects = new Object[]{
                        "",
                        "",
                        FieldType.class,
                        "",
                        PagingOptions.class,
                        "",
                        UserPrefs.class,
                        "",
                        "",
                        FieldType.class
                };
                MessageSchemaInfo structureInfo = new MessageSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects
                );
                return structureInfo;
            }
            case 3 -> {
                MessageData data = new MessageData();
                return data;
            }
            case 4 -> {
                return new WrappedItemAdapter(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 6 -> {
                Marker13 parser = PARSER;
                if (parser == null) {
                    // Rechecks under the class lock, so two threads racing here still store only
                    // one parser.
                    synchronized (MessageData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }

        throw null;
    }

    static {
        MessageData data = new MessageData();
        DEFAULT_INSTANCE = data;
        // Registration happens once per class load, right after the default instance exists.
        BaseMessage.registerDefaultInstance(MessageData.class, DEFAULT_INSTANCE);
    }

    public static MessageData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
