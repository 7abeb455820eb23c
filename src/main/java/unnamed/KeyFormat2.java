/*
 * Protocol-buffer message on Tink's shaded protobuf runtime with an integer key size (field 1) and
 * a nested KeyParams (field 2). Instances are built through KeyFormatBuilder or parsed from bytes,
 * and the runtime reaches the schema, fresh instances, builders, the shared default and the parser
 * through dynamicMethod.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyFormat2 extends GeneratedMessageLite {

    public static final int PARAMS_FIELD_NUMBER = 2;

    public static final int KEY_SIZE_FIELD_NUMBER = 1;

    /**
     * Created lazily on first request in dynamicMethod; volatile so the double-checked locking
     * publishes a fully built parser to other threads.
     */
    private static volatile Marker PARSER;

    private static final KeyFormat2 DEFAULT_INSTANCE =
            new KeyFormat2();

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyFormat2.class, DEFAULT_INSTANCE);
    }

    /**
     * Bit 0 is set by setParams to record that params_ holds a value.
     */
    private int bitField0_;
    private int keySize_;
    private KeyParams params_;

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormat2 parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (KeyFormat2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setKeySize(KeyFormat2 self, int keySize) {
        self.keySize_ = keySize;
    }

    public static void setParams(KeyFormat2 self, KeyParams params) {
        // null check
        self.getClass();
        self.params_ = params;
        self.bitField0_ |= 0x00000001;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final KeyParams getParams() {
        final KeyParams result = this.params_;
        // An unset params_ never surfaces as null: callers get the KeyParams default instance
        // instead.
        return result == null ? KeyParams.getDefaultInstance() : result;
    }

    @Override
    public final Object dynamicMethod(final int msgId) {
        switch (Flags.methodOf(msgId)) {
            case 0:
                return (byte) 1;
            case 2:
                // The field names must match the declared member names exactly, since the runtime
                // locates the fields by these strings.
                return new MessageSchemaInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"bitField0_", "keySize_", "params_"});
            case 3:
                return new KeyFormat2();
            case 4:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Marker parser = PARSER;
                if (parser == null) {
                    // The second check inside the lock stops two threads that both saw null from
                    // creating separate parsers.
                    synchronized (KeyFormat2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParser();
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
