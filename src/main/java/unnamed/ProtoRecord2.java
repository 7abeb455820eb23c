/*
 * Message type with an optional Options field and a list of items. dynamicMethod serves per-type
 * operations by numeric code: an initialized marker, field metadata, new instances, an adapter
 * over the default, the default itself, and a lazily built parser. The default instance is created
 * and registered once, when the class loads.
 */
package unnamed;

import java.util.List;

public final class ProtoRecord2 extends BaseMessage {
    private static final ProtoRecord2 DEFAULT_INSTANCE;

    private static volatile Marker13 PARSER;
    private int bitField0;
    private Options options;
    private RandomAccessList items;

    public ProtoRecord2() {
        // Items start as the shared empty list rather than null, so getItemsList never returns
        // null for a fresh record.
        this.items = EmptyLists.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one. For example, code 7 becomes case 6 and returns the
        // parser, and code 1 becomes case 0 and returns the byte 1.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ChannelConfig2.class, ""});
            case 3:
                return new ProtoRecord2();
            case 4:
                return new WrappedItemAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Marker13 marker13 = PARSER;
                // Double-checked locking on the volatile PARSER field builds the parser once, even
                // if several threads ask at the same time.
                if (marker13 == null) {
                    synchronized (ProtoRecord2.class) {
                        marker13 = PARSER;
                        if (marker13 == null) {
                            marker13 = new MessageParser(DEFAULT_INSTANCE);
                            PARSER = marker13;
                        }
                    }
                }
                return marker13;
            default:
                // Throwing null raises a NullPointerException for any code without a case, such as
                // 2, which maps to case 1.
                throw null;
        }
    }

    static {
        // Registers the default instance at class load so the message can be looked up by type
        // before any record is built.
        ProtoRecord2 protoRecord2 = new ProtoRecord2();
        DEFAULT_INSTANCE = protoRecord2;
        BaseMessage.registerDefaultInstance(ProtoRecord2.class, protoRecord2);
    }

    public final Options getOptions() {
        Options options = this.options;
        // An unset options field yields the shared default Options instead of null.
        return options == null ? Options.getDefaultInstance() : options;
    }

    public final List getItemsList() {
        return this.items;
    }
}
