/*
 * Static templates built once when the class loads, after Registration.register() has run. They
 * are an envelope template for the Tink KMS envelope AEAD key type, an AeadTemplate, and a codec
 * pairing KeyFormat with AeadKey.
 */
package unnamed;

public abstract class KmsTemplates {

    public static final EnvelopeTemplate kmsEnvelopeTemplate;
    public static final AeadTemplate aeadTemplate;
    public static final CodecClassPair keysetTemplate;

    static {
        Registration.register();
        EnvelopeTemplate envelopeTemplate = new EnvelopeTemplate("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", AeadKey.class, KeyMaterialType.SYMMETRIC);
        kmsEnvelopeTemplate = envelopeTemplate;
        AeadTemplate aeadTemplate2 = new AeadTemplate(9);
        aeadTemplate = aeadTemplate2;
        keysetTemplate = new CodecClassPair(KeyFormat.class, AeadKey.class, new ErrorHandler(22));
    }
}
