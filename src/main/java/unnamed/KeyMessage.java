/*
 * Protobuf-lite message with a version (field 1), key value bytes (field 2) and params (field 3),
 * built on the shaded protobuf runtime. A default instance is registered when the class loads and
 * is the prototype for parsing, builders and getParserForType. dynamicMethod answers the runtime's
 * method codes with schema info, new instances, builders, the default instance or a shared parser.
 * Whether params is set is recorded in bit 0 of bitField0_, and getParams returns the default
 * KeyParams when it is unset.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyMessage extends GeneratedMessageLite {
    private static final KeyMessage DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int bitField0_;
    private KeyParams params_;
    private int version_;
    private ByteString keyValue_ = ByteString.EMPTY;

    public final int getVersion() {
        return this.version_;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final KeyParams getParams() {
        KeyParams params = this.params_;
        // A null params_ means it was never set; returning the default instance keeps callers from
        // needing null checks.
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    static {
        KeyMessage defaultInstance = new KeyMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(KeyMessage.class, defaultInstance);
    }

    public static KeyMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        KeyMessage keyMessage = DEFAULT_INSTANCE;
        KeyMessage parsed = (KeyMessage) GeneratedMessageLite.parseFrom(keyMessage, byteString, extensionRegistry);
        return parsed;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Code 0 reports the message as initialized (1), 2 gives the schema info, 3 a new empty
        // message, 4 a builder, 5 the default instance and 6 the shared parser; any other code
        // reaches throw null, which throws a NullPointerException.
        switch (MethodCodes.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                // The bit field comes first, followed by the fields in number order 1, 2, 3.
                Object[] objArr = {"bitField0_", "version_", "keyValue_", "params_"};
                KeyMessage keyMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(keyMessage, "", objArr);
            case 3:
                return new KeyMessage();
            case 4:
                return new KeyMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the first caller creates one
                // parser under the class lock, and later callers read it without locking.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new KeyMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public static KeyMessageBuilder newBuilder() {
        return (KeyMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setParams(KeyMessage keyMessage, KeyParams params) {
        keyMessage.params_ = params;
        // Records that params was set; keyValue_ below has no such bit and starts as
        // ByteString.EMPTY.
        keyMessage.bitField0_ |= 1;
    }

    public static void setKeyValue(KeyMessage keyMessage, ByteString value) {
        keyMessage.keyValue_ = value;
    }
}
