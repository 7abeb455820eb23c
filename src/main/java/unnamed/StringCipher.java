package unnamed;

/**
 * Turns the hidden byte blocks of the checks back into their texts (PlaylistSyncer reads the name
 * of the class it checks this way). The work is the native guard library's, loaded as
 * {@link com.PanelURL} loads its own; where it is absent the load fails quietly and decode answers
 * null, so the callers' own branch for a missing text runs.
 */
public final class StringCipher {
    static {
        try {
            System.loadLibrary("tiviguard");
        } catch (Throwable ignore) {
        }
    }

    private StringCipher() {}

    private static native byte[] nativeDecode(byte[] data);

    public static byte[] decode(byte[] data) {
        try {
            return nativeDecode(data);
        } catch (Throwable absent) {
            return null;
        }
    }
}
