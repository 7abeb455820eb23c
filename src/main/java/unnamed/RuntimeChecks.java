package unnamed;

/**
 * Asks the native guard library whether a class of the running app is one it flags (PlaylistSyncer
 * then keeps no groups). The library is loaded as {@link com.PanelURL} loads its own; where it is
 * absent the load fails quietly and the answer stays empty (false).
 */
public final class RuntimeChecks {
    static {
        try {
            System.loadLibrary("tiviguard");
        } catch (Throwable ignore) {
        }
    }

    private RuntimeChecks() {}

    private static native boolean nativeIsFlagged(Class type);

    public static boolean isFlagged(Class type) {
        try {
            return nativeIsFlagged(type);
        } catch (Throwable absent) {
            return false;
        }
    }
}
