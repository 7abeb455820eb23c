/*
 * Lite protobuf-style message holding offset, name, value, count, scale and ratio, with one
 * presence bit per field. A single default instance is created when the class loads, and
 * dynamicMethod uses it to return default values, new instances, a builder or a lazily created
 * parser. The setters and clear methods update the bit and the field together, so the has methods
 * reflect what was last set.
 */
package unnamed;

public final class PreferenceMessage extends BaseMessage {
    private static final PreferenceMessage DEFAULT_INSTANCE;
    private static volatile Marker13 PARSER;
    /**
     * Presence bits: 1 offset, 2 name, 4 value, 8 count, 16 scale, 32 ratio.
     */
    private int bitField0;
    private long count;
    private String name = "";
    private long offset;
    private double ratio;
    private float scale;
    private String value = "";

    @Override
    public final Object dynamicMethod(int i) {
        // The selector is shifted down by one before dispatch; a value of 2, or any value outside
        // 1 and 3 to 7, reaches the default branch and throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new PreferenceMessage();
            case 4:
                return new SafeContextWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the first caller creates the
                // parser under the class lock, and later callers reuse it without locking.
                Marker13 marker13 = PARSER;
                if (marker13 == null) {
                    synchronized (PreferenceMessage.class) {
                        marker13 = PARSER;
                        if (marker13 == null) {
                            marker13 = new MessageParser(DEFAULT_INSTANCE);
                            PARSER = marker13;
                        }
                    }
                }
                return marker13;
            default:
                throw null;
        }
    }

    static {
        // The default instance must exist before dynamicMethod or newBuilder is used, so it is
        // created and registered during class initialisation.
        PreferenceMessage preferenceMessage = new PreferenceMessage();
        DEFAULT_INSTANCE = preferenceMessage;
        BaseMessage.registerDefaultInstance(PreferenceMessage.class, preferenceMessage);
    }

    public final void setOffset(long j) {
        this.bitField0 |= 1;
        this.offset = j;
    }

    public final void setCount(long j) {
        this.bitField0 |= 8;
        this.count = j;
    }

    public final void clearValue() {
        // -5 is ~4, so only the value bit is cleared; for example, 7 becomes 3.
        this.bitField0 &= -5;
        this.value = DEFAULT_INSTANCE.value;
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setValue(String str) {
        // Calling getClass throws NullPointerException on null before any state changes, so null
        // is never stored as a string field.
        str.getClass();
        this.bitField0 |= 4;
        this.value = str;
    }

    public final void setRatio(double d) {
        this.bitField0 |= 32;
        this.ratio = d;
    }

    public final long getOffset() {
        return this.offset;
    }

    public final void clearCount() {
        // -9 is ~8, which clears only the count bit and leaves the other presence flags as they
        // are.
        this.bitField0 &= -9;
        this.count = 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasRatio() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean hasOffset() {
        return (this.bitField0 & 1) != 0;
    }

    public final String getValue() {
        return this.value;
    }

    public final void clearRatio() {
        // -33 is ~32, which clears only the ratio bit; ratio returns to 0.0.
        this.bitField0 &= -33;
        this.ratio = 0.0d;
    }

    public final boolean hasValue() {
        return (this.bitField0 & 4) != 0;
    }

    public final void setName(String str) {
        str.getClass();
        this.bitField0 |= 2;
        this.name = str;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 8) != 0;
    }

    public final long getCount() {
        return this.count;
    }

    public final boolean hasScale() {
        return (this.bitField0 & 16) != 0;
    }

    public final double getRatio() {
        return this.ratio;
    }

    public static SafeContextWrapper newBuilder() {
        // Builders come from the shared default instance, so a freshly built message starts with
        // every field at its default and no presence bits set.
        return (SafeContextWrapper) DEFAULT_INSTANCE.createBuilder();
    }
}
