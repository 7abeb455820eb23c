/*
 * Message type holding a name string and a list of items, with one default instance created at
 * class load and registered with BaseMessage. dynamicMethod answers numbered requests: a byte 1,
 * schema info, a new instance, an adapter, the default instance, or a parser that is built lazily
 * and shared.
 */
package unnamed;

import java.util.List;

public final class DeviceListMessage extends BaseMessage {
    private static final DeviceListMessage defaultInstance;
    private static volatile Marker13 parser;
    private int bitField;
    private String name = "";
    /**
     * Starts as the shared empty list, so a fresh message has no items without allocating one.
     */
    private RandomAccessList items = EmptyLists.EMPTY_LIST;

    static {
        DeviceListMessage defaultInstance2 = new DeviceListMessage();
        defaultInstance = defaultInstance2;
        BaseMessage.registerDefaultInstance(DeviceListMessage.class, defaultInstance2);
    }

    public final List getItems() {
        return this.items;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one, so 1 yields the byte, 3 the schema info, 4 a new
        // instance, 5 the adapter, 6 the default and 7 the parser; 2 and any value outside 1..7
        // reach throw null.
        i -= 1;
        if (i == 0) {
            return (byte) 1;
        } else {
            if (i == 2) {
                return new MessageInfo(defaultInstance, "", new Object[]{"", "", "", ChannelConfig2.class});
            } else if (i == 3) {
                return new DeviceListMessage();
            } else {
                if (i == 4) {
                    return new WrappedItemAdapter(defaultInstance);
                } else if (i == 5) {
                    return defaultInstance;
                } else {
                    if (i != 6) {
                        throw null;
                    }
                    // parser is volatile and checked again under the class lock, so concurrent
                    // first calls build only one MessageParser.
                    Marker13 marker13 = parser;
                    if (marker13 == null) {
                        synchronized (DeviceListMessage.class) {
                            marker13 = parser;
                            if (marker13 == null) {
                                marker13 = new MessageParser(defaultInstance);
                                parser = marker13;
                            }
                        }
                    }
                    return marker13;
                }
            }
        }
    }
}
