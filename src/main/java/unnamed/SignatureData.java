package unnamed;

/**
 * A check block of the native guard library that the download, backup and delete checks compare
 * against their key bytes. No load fills it where the library is absent, so it stays null and the
 * callers' own branch for a missing block runs.
 */
public final class SignatureData {
    public static volatile byte[] bytes;

    private SignatureData() {}

    public static byte[] getBytes() {
        return bytes;
    }
}
