package unnamed;

/**
 * The key block that the download and recording checks compare their check block against, as
 * the native guard library answers it ({@code IntegrityState.loadKey}): the same block as
 * NativeKeyCache, null where the library is absent.
 */
public final class ReferenceData {
    private ReferenceData() {}

    public static byte[] getBytes() {
        return NativeKeyCache.keyBytes;
    }
}
