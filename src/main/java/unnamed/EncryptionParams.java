/*
 * A Tink protobuf-lite message with two fields: params, field 1, a KeyParams message, and keySize,
 * field 2, an int. One default instance is registered at class load, and newBuilder creates
 * builders from it. dynamicMethod answers the runtime's numbered requests for message info, new
 * instances, builders, the default instance and a parser that is created lazily. The presence of
 * params is tracked in bit 0 of bitField0_, while keySize has no presence bit.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class EncryptionParams extends GeneratedMessageLite {
    private static final EncryptionParams DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 1;
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * every thread.
     */
    private static volatile Marker PARSER;
    private int bitField0_;
    private KeyParams params_;
    private int keySize_;

    static {
        EncryptionParams encryptionParams = new EncryptionParams();
        DEFAULT_INSTANCE = encryptionParams;
        GeneratedMessageLite.registerDefaultInstance(EncryptionParams.class, encryptionParams);
    }

    public static EncryptionParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilderFull newBuilder() {
        return (MessageBuilderFull) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setParams(EncryptionParams encryptionParams, KeyParams keyParams) {
        // Acts as a null check on the target message only; keyParams itself is not checked.
        encryptionParams.getClass();
        encryptionParams.params_ = keyParams;
        // Bit 0 marks params as set, even when keyParams is the default instance.
        encryptionParams.bitField0_ |= 1;
    }

    public static void setKeySize(EncryptionParams encryptionParams, int i) {
        // No presence bit is kept, so a key size of 0 cannot be told apart from an unset one.
        encryptionParams.keySize_ = i;
    }

    public final KeyParams getParams() {
        KeyParams keyParams = this.params_;
        // An unset params reads as KeyParams' default instance, so callers never get null.
        return keyParams == null ? KeyParams.getDefaultInstance() : keyParams;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // After Flags.toCase: case 0 returns the byte 1, 2 the message info, 3 a new empty
        // message, 4 a builder, 5 the default instance and 6 the parser; any other case throws
        // NullPointerException.
        int i = Flags.toCase(methodToInvoke);
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i == 6) {
                            // The volatile field is read once outside the lock and again inside
                            // it, so racing threads create only one ParserImpl.
                            Marker parser = PARSER;
                            if (parser == null) {
                                synchronized (EncryptionParams.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new ParserImpl();
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        throw null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilderFull(DEFAULT_INSTANCE);
            }
            return new EncryptionParams();
        }
        // The object array names the bit field and the two field members, in that order.
        return new TinkMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "params_", "keySize_"});
    }
}
