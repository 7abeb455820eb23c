/*
 * Holds a message's values: a presence bit mask, a flag, a list, two strings, a double and an
 * integer type code. One shared empty default instance is built and registered with BaseMessage
 * when the class loads. dispatchMethod answers numbered requests from the base class with schema
 * info, a new instance, an adapter, the default instance or a lazily created shared parser. The
 * accessors read the fields directly, and the hasField methods test single bits of the mask.
 */
package unnamed;

import java.util.List;

public final class ChannelConfig2 extends BaseMessage {
    /**
     * The one empty instance made in the static block. dispatchMethod returns it for method 6 and
     * hands it to MessageInfo, WrappedItemAdapter and MessageParser.
     */
    private static final ChannelConfig2 DEFAULT_INSTANCE;
    private int bits;
    private boolean active;
    private RandomAccessList items = EmptyRepeatedField.INSTANCE;
    private String name = "";
    private String description = "";
    private double ratio;
    /**
     * Volatile, so the double-checked creation in dispatchMethod shows other threads a fully built
     * parser.
     */
    private static volatile Marker13 parser = null;
    private int typeValue;

    static {
        ChannelConfig2 config = new ChannelConfig2();
        DEFAULT_INSTANCE = config;
        BaseMessage.registerDefaultInstance(ChannelConfig2.class, config);
    }

    /**
     * Maps typeValue 0 to 4 onto 1 to 5, so typeValue 3 gives 4. Any other value first becomes 0,
     * and the last line turns that 0 into 1, so typeValue 7 also gives 1.
     */
    public final int getTypeNumber() {
        int type;
        int t = this.typeValue;
        if (t != 0) {
            if (t != 1) {
                if (t != 2) {
                    if (t != 3) {
                        if (t != 4) {
                            type = 0;
                        } else {
                            type = 5;
                        }
                    } else {
                        type = 4;
                    }
                } else {
                    type = 3;
                }
            } else {
                type = 2;
            }
        } else {
            type = 1;
        }
        return type == 0 ? 1 : type;
    }

    @Override
    public final Object dispatchMethod(int method) {
        // Request numbers start at 1: method 1 gives byte 1, 3 gives schema info, 4 a new
        // instance, 5 an adapter, 6 the default instance and 7 the parser. Method 2 and any other
        // number reach throw null, which raises a NullPointerException.
        int typeIndex = method - 1;
        if (typeIndex != 0) {
            if (typeIndex != 2) {
                if (typeIndex != 3) {
                    if (typeIndex != 4) {
                        if (typeIndex != 5) {
                            if (typeIndex != 6) {
                                throw null;
                            }
                            // Reads the volatile field once and takes the class lock only while it
                            // is null. The field is read again under the lock, so two racing
                            // threads still create a single MessageParser.
                            Marker13 parser = ChannelConfig2.parser;
                            if (parser == null) {
                                synchronized (ChannelConfig2.class) {
                                    Marker13 parser2 = ChannelConfig2.parser;
                                    if (parser2 == null) {
                                        parser2 = new MessageParser(DEFAULT_INSTANCE);
                                        ChannelConfig2.parser = parser2;
                                    }
                                    return parser2;
                                }
                            } else {
                                return parser;
                            }
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        return new WrappedItemAdapter(DEFAULT_INSTANCE);
                    }
                } else {
                    return new ChannelConfig2();
                }
            } else {
                Object[] objArr = {"", "", FieldType.DEFAULT, "", ChannelConfig2.class, "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
        } else {
            return (byte) 1;
        }
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Each presence check tests one bit of the mask. For example, bits = 12 makes hasField4 and
     * hasField8 true and hasField16 false.
     */
    public final boolean hasField4() {
        return (this.bits & 4) != 0;
    }

    /**
     * Returns the stored list itself, which starts as the shared EmptyRepeatedField.INSTANCE.
     */
    public final List getItems() {
        return this.items;
    }

    public final boolean hasField8() {
        return (this.bits & 8) != 0;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean hasField16() {
        return (this.bits & 16) != 0;
    }

    public final double getRatio() {
        return this.ratio;
    }
}
