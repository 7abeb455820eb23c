package unnamed;

/**
 * Two blocks that the checks load once and keep: the check block of the native core
 * ({@code NativeCore.load}; null where the guard library is absent) and the running app's
 * signature bytes ({@code IntegrityState.storeSignature}).
 */
public final class SignatureCache {
    public static volatile byte[] bytes;
    public static volatile byte[] signatureBytes;

    private SignatureCache() {}
}
