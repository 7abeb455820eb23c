/*
 * Protobuf-lite style message holding a flag, a name and a repeated items list, with one shared
 * default instance registered in the static block. dynamicMethod answers numbered requests: mode 1
 * returns 1, mode 3 returns message info built on the default, mode 4 a new empty instance, mode 5
 * a factory on the default, and mode 6 the default itself.
 */
package unnamed;

public final class SettingsMessage extends Message {
    private static final SettingsMessage DEFAULT_INSTANCE;

    private int bitField0;
    private boolean flag;
    private String name = "";
    private ProtobufList items = DefaultValues.EMPTY_LIST;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        Message.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFlag(SettingsMessage settingsMessage, boolean z) {
        // Bit 2 of bitField0 is set alongside the value, so the field is recorded as set even when
        // z is false.
        settingsMessage.bitField0 |= 2;
        settingsMessage.flag = z;
    }

    @Override
    public final Object dynamicMethod(int mode) {
        if (mode == 1) {
            return (byte) 1;
        } else if (mode == 3) {
            Object[] objects = {"", "", ItemType.class, "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else if (mode == 4) {
            return new SettingsMessage();
        } else if (mode == 5) {
            return new MessageFactory(DEFAULT_INSTANCE);
        } else if (mode == 6) {
            return DEFAULT_INSTANCE;
        }
        // throw null raises a NullPointerException, so any mode not handled above, such as 0 or 2,
        // fails here.
        throw null;
    }
}
