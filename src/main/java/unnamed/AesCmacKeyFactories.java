/*
 * Static descriptors for AES-CMAC keys: default parameters, two codec pairings, and the key type
 * record tying the type URL to the lite message class.
 */
package unnamed;

public abstract class AesCmacKeyFactories {
    public static final AesCmacParams defaultParams = new AesCmacParams(0);
    public static final CodecClassPair rawKeyFormat = new CodecClassPair(AesCmacKeyMsg.class, AesCmacKeyFormatMsg.class, new Exceptions(21));
    public static final CodecClassPair keyFormat = new CodecClassPair(AesCmacKeyMsg.class, AesCmacKeyMsgLite.class, new Exceptions(22));

    static {
        // Static initializers run in source order, so this call runs before keyTypeInfo is built.
        ProtoRegistry.ensureInitialized();
    }

    public static final KeyTypeInfo keyTypeInfo = new KeyTypeInfo("type.googleapis.com/google.crypto.tink.AesCmacKey", AesCmacKeyMsgLite.class, KeyKind.SYMMETRIC);
}
