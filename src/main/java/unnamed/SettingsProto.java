/*
 * Message with an optional settings submessage and a one-of value that holds one of six message
 * types. Static setters write the fields directly. The one-of setters replace value_ and its case
 * tag together. Builders and fresh instances come from the registered default instance.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessageLite {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField0_;
    private DataFieldMessage dataField_;
    private SettingsMessage settings_;
    private int valueCase_ = 0;
    private Object value_;

    static {
        // Registering the default instance lets the base class look up this type's defaults.
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        GeneratedMessageLite.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    public static SettingsProtoBuilder newBuilder() {
        return (SettingsProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches on the requested operation: initialization flag, message info, new instance, new builder or default instance.
    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i) {
        // The operation code is shifted down by one before dispatch. Code 1 returns the
        // initialized flag, 3 the message layout, 4 a new message, 5 a builder and 6 the shared
        // default.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", "", "", "", ProtoMessage5.class, ProtoRecord.class, DefaultProtoMessage.class, ProtoMessage3.class, "", ProtoMessage4.class, ProtoMessage6.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other code, including 2, throws a NullPointerException.
                throw null;
        }
    }

    public static void setSettings(SettingsProto settingsProto, SettingsMessage settingsMessage) {
        // getClass() throws on null before any field is changed.
        settingsMessage.getClass();
        settingsProto.settings_ = settingsMessage;
        // Bit 1 of bitField0_ records that settings_ is present.
        settingsProto.bitField0_ |= 1;
    }

    public static void setProtoMessage5(SettingsProto settingsProto, ProtoMessage5 protoMessage5) {
        // Each one-of setter overwrites whatever value_ held before. valueCase_ tells readers
        // which type is now stored.
        settingsProto.value_ = protoMessage5;
        settingsProto.valueCase_ = 2;
    }

    public static void setProtoRecord(SettingsProto settingsProto, ProtoRecord protoRecord) {
        settingsProto.value_ = protoRecord;
        settingsProto.valueCase_ = 3;
    }

    public static void setDefaultProtoMessage(SettingsProto settingsProto, DefaultProtoMessage defaultProtoMessage) {
        settingsProto.value_ = defaultProtoMessage;
        settingsProto.valueCase_ = 4;
    }

    public static void setProtoMessage3(SettingsProto settingsProto, ProtoMessage3 protoMessage3) {
        settingsProto.value_ = protoMessage3;
        settingsProto.valueCase_ = 5;
    }

    public static void setProtoMessage4(SettingsProto settingsProto, ProtoMessage4 protoMessage4) {
        protoMessage4.getClass();
        settingsProto.value_ = protoMessage4;
        settingsProto.valueCase_ = 7;
    }

    public static void setProtoMessage6(SettingsProto settingsProto, ProtoMessage6 protoMessage6) {
        settingsProto.value_ = protoMessage6;
        settingsProto.valueCase_ = 8;
    }
}
