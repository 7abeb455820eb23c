package unnamed;

/**
 * The signing certificate bytes of the running app, stored once by the signature check
 * ({@code SecurityHelper.storeSignature}) for the checks that follow. Null until then.
 */
public final class SignatureData {
    public static volatile byte[] bytes;

    private SignatureData() {}

    public static byte[] getBytes() {
        return bytes;
    }
}
