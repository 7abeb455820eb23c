package unnamed;

/**
 * The digest block that the guard's check compares against its reference, as the native guard
 * library answers it ({@code IntegrityGuard.loadDigest}). Null until loaded, and null after it
 * where the library is absent.
 */
public final class DigestCache {
    public static volatile byte[] digest;

    private DigestCache() {}
}
