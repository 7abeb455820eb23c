package unnamed;

/**
 * The check block that the integrity checks compare against their key bytes, as the native guard
 * library answers it. Callers read the one block under several names. It stays null until
 * {@code SecurityHelper.loadIntegrityData} has run, and null after it where the library is absent,
 * so the callers' own branch for a missing block runs.
 */
public final class IntegrityData {
    public static volatile byte[] bytes;
    public static volatile byte[] primaryBytes;
    public static volatile byte[] signature;
    public static volatile byte[] values;

    private IntegrityData() {}

    /** Keeps the block loaded from the native library under each of its names. */
    public static void store(byte[] block) {
        primaryBytes = block;
        signature = block;
        values = block;
        bytes = block;
    }
}
