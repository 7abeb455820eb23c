/*
 * Message with an optional int startOffset and a repeated list of longs. Bit 1 of presenceBits
 * records whether startOffset was set, so hasStartOffset() can tell an explicit 0 from an unset
 * field. dynamicMethod dispatches on a method number and returns the byte 1, message info, a new
 * instance, a builder, the default instance or the parser. The parser is created lazily and then
 * cached. addAllLongs swaps an immutable list for a mutable copy before appending.
 */
package unnamed;

import java.util.List;

public final class LongListMessage extends BaseMessage {
    /**
     * Volatile and written under the class lock, so other threads see a fully built parser.
     */
    private static volatile Marker13 cachedParser;
    private static final LongListMessage defaultInstance = new LongListMessage();
    private int presenceBits;
    private int startOffset;
    private SettingsHost longs = LongArrayList.EMPTY;

    static {
        BaseMessage.registerDefaultInstance(LongListMessage.class, defaultInstance);
    }

    public static DelegatingAdapter newBuilder() {
        return (DelegatingAdapter) defaultInstance.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The selector is methodToInvoke - 1. Selector 0 returns the byte 1, 2 returns message
        // info, 3 a new message, 4 a builder, 5 the default instance and 6 the parser. Any other
        // value throws a NullPointerException.
        int selector = methodToInvoke - 1;
        if (selector != 0) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        if (selector != 5) {
                            if (selector != 6) {
                                throw null;
                            }
                            Marker13 cachedParser = LongListMessage.cachedParser;
                            if (cachedParser == null) {
                                Marker13 parser;
                                // The field is read again inside the lock, so racing threads
                                // create only one parser.
                                synchronized (LongListMessage.class) {
                                    parser = LongListMessage.cachedParser;
                                    if (parser == null) {
                                        parser = new MessageParser(LongListMessage.defaultInstance);
                                        LongListMessage.cachedParser = parser;
                                    }
                                }
                                return parser;
                            }
                            return cachedParser;
                        }
                        return LongListMessage.defaultInstance;
                    }
                    return new DelegatingAdapter(LongListMessage.defaultInstance);
                }
                return new LongListMessage();
            }
            Object[] objects = {"", "", ""};
            LongListMessage defaultInstance = LongListMessage.defaultInstance;
            return new MessageInfo(defaultInstance, "",
                    objects);
        }
        return (byte) 1;
    }

    public final int getStartOffset() {
        return startOffset;
    }

    public final List getLongs() {
        return longs;
    }

    public final boolean hasStartOffset() {
        return (presenceBits & 1) != 0;
    }

    public final long getLongAt(int index) {
        return ((LongArrayList) longs).getLong(index);
    }

    public final int getLongCount() {
        return ((LongArrayList) longs).size();
    }

    public final void setStartOffset(int startOffset) {
        // The presence bit is set even when the value is 0.
        presenceBits |= 1;
        this.startOffset = startOffset;
    }

    public final void addAllLongs(List list) {
        SettingsHost longs;
        SettingsHost current = longs = this.longs;
        // An immutable list is replaced with mutable.slice(size + size) before copying; e.g. size
        // 3 passes 6.
        if (!((BaseList) longs).isMutable) {
            LongArrayList mutable = (LongArrayList) current;
            int size = mutable.size;
            this.longs = mutable.slice(size + size);
        }
        MessageSchema.copyList(list, this.longs);
    }
}
