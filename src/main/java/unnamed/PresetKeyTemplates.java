/*
 * Builds a fixed set of key templates and parameter objects once, in the static initializer. Each
 * is made by a private factory that configures a builder, or calls KeyParams.create, and wraps any
 * exception in TinkBugException. A failure therefore surfaces when the class is first initialized,
 * as ExceptionInInitializerError, rather than at a later use. The factories take sizes in a
 * different order than their builder calls set them, so callers must follow each declared
 * parameter order.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public abstract class PresetKeyTemplates {
    public static final KeyParams defaultTagSize;
    public static final KeyParams defaultIvSize;
    public static final KeyParams defaultSegmentParams;
    public static final KeyParams defaultParams;
    public static final AeadKeyTemplate aesKeyTemplate16;
    public static final AeadKeyTemplate aesKeyTemplate32;
    public static final KeyTemplateSpec ctrKeyTemplate16;
    public static final KeyTemplateSpec ctrKeyTemplate32;
    public static final SessionState2 hmacKeyTemplate16;
    public static final SessionState2 hmacKeyTemplate32;

    static {
        // Builds the same template type at key sizes 16 and 32.
        aesKeyTemplate16 = createAesEaxKeyTemplate(16);
        aesKeyTemplate32 = createAesEaxKeyTemplate(32);

        // Both calls pass 16 as the second argument, tagSize, and vary only the key size.
        ctrKeyTemplate16 = createAesCtrHmacKeyTemplate(16, 16);
        ctrKeyTemplate32 = createAesCtrHmacKeyTemplate(32, 16);

        // Arguments in order: AES key size, IV size 16, HMAC key size 32, tag size 16, SHA256.
        hmacKeyTemplate16 = createAesCtrHmacAeadKeyTemplate(16, 16, 32, 16, HashType.SHA256);
        hmacKeyTemplate32 = createAesCtrHmacAeadKeyTemplate(32, 16, 32, 16, HashType.SHA256);

        defaultTagSize = createTagSize(Variant.TINK, 12);
        defaultIvSize = createTagSize(Variant.CRUNCHY, 12);
        defaultSegmentParams = createTagSize(Variant.CRUNCHY, 8);
        // defaultParams is the same object as defaultSegmentParams, not a copy.
        defaultParams = defaultSegmentParams;
    }

    private static AeadKeyTemplate createAesEaxKeyTemplate(int keySize) {
        try {
            ConnectionHolder builder = AeadKeyTemplate.newBuilder();
            builder.reset();
            builder.setKeySize(keySize);
            builder.setDefaults();
            builder.variant = Variant.LEGACY;
            return builder.build();
        } catch (Exception e) {
            // Any exception, checked or unchecked, becomes an unchecked TinkBugException. Inside
            // the static initializer, that fails class initialization.
            throw new TinkBugException(e);
        }
    }

    private static KeyTemplateSpec createAesCtrHmacKeyTemplate(int aesKeySize, int tagSize) {
        try {
            ConnectionHolder builder = KeyTemplateSpec.newBuilder();
            builder.setTagSize(tagSize);
            builder.setKeySize(aesKeySize);
            builder.setDefaults();
            // Assigned directly on the builder field after setDefaults. build then uses whatever
            // the field holds at that point.
            builder.variant = OwnerKey.DEFAULT;
            return builder.buildSpec();
        } catch (Exception e) {
            throw new TinkBugException(e);
        }
    }

    /**
     * The IV size comes second here but is set third on the builder. A swapped argument is not
     * caught by the types, since all four sizes are ints.
     */
    private static SessionState2 createAesCtrHmacAeadKeyTemplate(int aesCtrKeySize, int aesCtrIvSize, int hmacKeySize, int tagSize, HashType hashType) {
        try {
            SessionStateBuilder builder = SessionState2.newBuilder();
            builder.setAesKeySize(aesCtrKeySize);
            builder.setHmacKeySize(hmacKeySize);
            builder.setIvSize(aesCtrIvSize);
            builder.setTagSize(tagSize);
            builder.variant = Variant.RAW;
            builder.hashType = hashType;
            return builder.build();
        } catch (Exception e) {
            throw new TinkBugException(e);
        }
    }

    /**
     * Despite its name, this creates KeyParams for any variant and size. The static block uses it
     * with sizes 12 and 8.
     */
    private static KeyParams createTagSize(Variant variant, int size) {
        try {
            return KeyParams.create(variant, size);
        } catch (Exception e) {
            throw new TinkBugException(e);
        }
    }

}
