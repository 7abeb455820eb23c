/*
 * Holds a protocol-buffer-style message of schedule settings: scalar fields, a list of
 * ProfileConfig items and a nested ConfigSettings, with field presence tracked in bitField0. A
 * shared default instance is registered when the class loads. dynamicMethod answers the runtime's
 * numbered requests for that default, new instances, builders, message info and a lazily created
 * parser.
 */
package unnamed;

import java.util.List;

public final class ScheduleSettings extends BaseMessage {
    /**
     * Presence bits as used here: 1 is read by hasSource, 2 is set by setName, 8 is read by
     * hasTimeout and 0x40 is read by hasExtra.
     */
    private int bitField0;
    private String name_ = "";
    private int type_;
    private RandomAccessList items_ = ProtoArrayList.EMPTY;
    private boolean visible_;
    private boolean live_;
    private ConfigSettings config_;
    private boolean enabled_;
    private boolean extra_;

    private static volatile Marker13 parser;
    private static final ScheduleSettings DEFAULT_INSTANCE = new ScheduleSettings();

    static {
        BaseMessage.registerDefaultInstance(ScheduleSettings.class, DEFAULT_INSTANCE);
    }

    public static BasePresenter newBuilder() {
        return (BasePresenter) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getType() {
        return this.type_;
    }

    public final boolean hasSource() {
        return (this.bitField0 & 1) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final List getItems() {
        return this.items_;
    }

    public final ProfileConfig getItem(int index) {
        return (ProfileConfig) this.items_.get(index);
    }

    public final boolean getLive() {
        return this.live_;
    }

    public final boolean hasTimeout() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final boolean getExtra() {
        return this.extra_;
    }

    public final void setName(String name) {
        this.bitField0 |= 2;
        this.name_ = name;
    }

    /**
     * The items list may be the shared empty list or another immutable one, so it is replaced by
     * the list ArrayCapacities.mutableCopy returns before the write. The index must already exist
     * in the list.
     */
    public final void setItem(int index, ProfileConfig item) {
        RandomAccessList list = items_;
        if (!((BaseList) list).isMutable) {
            list = ArrayCapacities.mutableCopy(list);
            this.items_ = list;
        }
        list.set(index, item);
    }

    public final boolean hasExtra() {
        return (this.bitField0 & 0x40) != 0;
    }

    /**
     * An unset config reads as ConfigSettings' default instance rather than null.
     */
    public final ConfigSettings getConfig() {
        ConfigSettings result = this.config_;
        return result == null ? ConfigSettings.getDefaultInstance() : result;
    }

    @Override
    public final Object dynamicMethod(int methodIndex) {
        // The runtime passes 1-based indices: 1 returns 1 as a byte, 3 the message info, 4 a new
        // empty message, 5 a builder, 6 the default instance and 7 the parser. Any other value,
        // including 2, throws NullPointerException through throw null.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] nameAndDesc = {"", "", "", "", ProfileConfig.class, "", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", nameAndDesc);
            case 3:
                return new ScheduleSettings();
            case 4:
                return new BasePresenter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field lets readers skip the lock once the
                // parser exists. The second read inside the lock keeps two threads from each
                // creating a parser.
                Marker13 parser = ScheduleSettings.parser;
                if (parser == null) {
                    synchronized (ScheduleSettings.class) {
                        parser = ScheduleSettings.parser;
                        if (parser == null) {
                            parser = new MessageParser(DEFAULT_INSTANCE);
                            ScheduleSettings.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
