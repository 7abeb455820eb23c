package unnamed;

/**
 * The key block that the native guard library answers ({@code IntegrityState.loadKey}). Null
 * until loaded, and null after it where the library is absent.
 */
public final class NativeKeyCache {
    public static volatile byte[] keyBytes;

    private NativeKeyCache() {}
}
