/*
 * Holds a text field plus one value that can be a long, a boolean, a double, a string or a
 * MessageMode; valueCase records which kind is stored. Each setter overwrites both the case and
 * the value, so setting one kind drops any earlier one. Each getter returns the stored value only
 * when the case matches and a type default otherwise. dynamicMethod follows the same
 * numbered-request scheme as the other messages, with ValueBuilder as the builder.
 */
package unnamed;

public final class ValueMessage extends BaseMessage {
    private static volatile Parser PARSER;
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    private int bitField0;
    private Object value;
    private String text = "";
    /**
     * Zero means no value is set; 1 to 5 name the kind held in value.
     */
    private int valueCase = 0;

    static {
        BaseMessage.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns a new builder started from the default instance, not the instance itself;
     * defaultInstance returns the instance.
     */
    public static ValueBuilder getDefaultInstance() {
        return (ValueBuilder) DEFAULT_INSTANCE.newBuilder();
    }

    public static ValueMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getValueCase() {
        // Turns the stored case into the reported one: an unset case, 0, is reported as 6, cases 1
        // to 5 pass through unchanged, and anything else becomes 0. For example, after
        // setDoubleValue(2.5) the result is 3, and on a fresh message it is 6.
        switch (this.valueCase) {
            case 0:
                return 6;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                return 0;
        }
    }

    public final long getLongValue() {
        // A mismatched case yields 0 rather than a cast failure. The same pattern gives false,
        // 0.0, the empty string or MessageMode.UNSET in the getters below.
        if (this.valueCase == 1) {
            return ((Long) this.value).longValue();
        }
        return 0L;
    }

    public final boolean getBoolValue() {
        if (this.valueCase == 2) {
            return ((Boolean) this.value).booleanValue();
        }
        return false;
    }

    public final String getText() {
        return this.text;
    }

    public final double getDoubleValue() {
        if (this.valueCase == 3) {
            return ((Double) this.value).doubleValue();
        }
        return 0.0d;
    }

    public final String getStringValue() {
        if (this.valueCase == 4) {
            return (String) this.value;
        }
        return "";
    }

    public final MessageMode getNestedValue() {
        if (this.valueCase == 5) {
            return (MessageMode) this.value;
        }
        return MessageMode.UNSET;
    }

    public final void setLongValue(long longValue) {
        this.valueCase = 1;
        this.value = Long.valueOf(longValue);
    }

    public final void setBoolValue(boolean boolValue) {
        this.valueCase = 2;
        this.value = Boolean.valueOf(boolValue);
    }

    public final void setDoubleValue(double doubleValue) {
        this.valueCase = 3;
        this.value = Double.valueOf(doubleValue);
    }

    public final void setStringValue(String string) {
        // Calling getClass on a null argument throws NullPointerException before any field
        // changes, so a null never enters the value.
        string.getClass();
        this.valueCase = 4;
        this.value = string;
    }

    public final void setNestedValue(MessageMode nestedValue) {
        nestedValue.getClass();
        this.valueCase = 5;
        this.value = nestedValue;
    }

    public final void setText(String string) {
        string.getClass();
        // Bit 1 of bitField0 marks the text as set. The text is kept apart from the value, so
        // setting either leaves the other as it was.
        this.bitField0 |= 1;
        this.text = string;
    }

    @Override // unnamed.BaseMessage
    public final Object dynamicMethod(int i) {
        // Request codes are shifted by one as in ConfigMessage. Codes 2 and any code outside 1 to
        // 7 reach throw null, which throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                ValueMessage valueMessage = DEFAULT_INSTANCE;
                return new MessageInfo(valueMessage, "", objects);
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ValueMessage.class) {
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
