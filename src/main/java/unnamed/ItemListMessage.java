/*
 * A message with five optional scalar or string fields and a repeated list of nested
 * ItemListMessage items. A bit in bitField records presence for each scalar field: setters set the
 * bit, clear methods reset it along with the value, and has methods test it. One default instance
 * is shared and registered at class load, and newBuilder derives builders from it. dynamicMethod
 * answers numbered requests from the base class, such as making new instances or builders or
 * returning the lazily built parser. The items list is copy-on-write: it is replaced by a mutable
 * copy before its first change.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListMessage extends BaseMessage {
    /**
     * Built on first request in dynamicMethod; volatile so that the double-checked lock there
     * publishes a fully built parser to other threads.
     */
    private static volatile ProtoParser PARSER;
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    /**
     * Presence bits: 1 name, 2 url, 4 timestamp, 8 ratio, 0x10 value.
     */
    private int bitField;
    private String name = "";
    private String url = "";
    /**
     * Starts as the shared empty list and is never changed in place while it is that list.
     */
    private RandomAccessList items = EmptyLists.EMPTY_LIST;
    private float ratio;
    private double value;
    private long timestamp;

    static {
        // Registers the shared default instance with BaseMessage when the class loads.
        BaseMessage.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void clearItems() {
        this.items = EmptyLists.EMPTY_LIST;
    }

    public final void setTimestamp(long value) {
        // On a fresh message bitField goes from 0 to 4, so hasTimestamp turns true while the other
        // has methods stay false.
        this.bitField |= 4;
        this.timestamp = value;
    }

    public final void clearUrl() {
        this.bitField &= ~2;
        // Restores the default instance's url rather than null, so getUrl never returns null after
        // a clear.
        this.url = DEFAULT_INSTANCE.url;
    }

    public final boolean hasValue() {
        if ((this.bitField & 0x10) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public final Object dynamicMethod(int method) {
        ProtoParser parser;
        // The request code is shifted down by one, so code 1 hits case 0 and code 7 hits the
        // parser case; code 2 and unknown codes reach the default and throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", ItemListMessage.class};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unlocked read covers the common case, and the read
                // under the class lock stops two threads from each building a parser.
                parser = PARSER;
                if (parser == null) {
                    synchronized (ItemListMessage.class) {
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

    public final void setUrl(String value) {
        if (value != null) {
            this.bitField |= 2;
            this.url = value;
        } else {
            // Throwing null raises NullPointerException and leaves both bitField and url
            // untouched.
            throw null;
        }
    }

    public final void setValue(double value) {
        this.bitField |= 0x10;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final void clearTimestamp() {
        this.bitField &= ~4;
        this.timestamp = 0L;
    }

    public final boolean hasUrl() {
        if ((this.bitField & 2) != 0) {
            return true;
        }
        return false;
    }

    public final double getValue() {
        return this.value;
    }

    public final boolean hasName() {
        if ((this.bitField & 1) != 0) {
            return true;
        }
        return false;
    }

    public final void addAllItems(ArrayList value) {
        // If the list cannot be changed, it is swapped for a mutable copy first, so shared lists
        // such as EMPTY_LIST are never altered.
        if (!((AbstractProtoList) this.items).isModifiable) {
            this.items = ArrayCapacities.makeMutableCopy(this.items);
        }
        MessageSchema.addAll(value, this.items);
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final boolean hasTimestamp() {
        if ((this.bitField & 4) != 0) {
            return true;
        }
        return false;
    }

    public final void clearValue() {
        this.bitField &= ~0x10;
        this.value = 0.0;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setName(String value) {
        if (value != null) {
            this.bitField |= 1;
            this.name = value;
        } else {
            throw null;
        }
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasRatio() {
        if ((this.bitField & 8) != 0) {
            return true;
        }
        return false;
    }

    public final void addItems(ItemListMessage item) {
        if (!((AbstractProtoList) this.items).isModifiable) {
            this.items = ArrayCapacities.makeMutableCopy(this.items);
        }
        this.items.add(item);
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final RandomAccessList getItemsList() {
        return this.items;
    }
}
