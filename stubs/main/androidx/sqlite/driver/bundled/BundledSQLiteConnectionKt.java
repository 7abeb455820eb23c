package androidx.sqlite.driver.bundled;

/**
 * Stands for androidx.sqlite's bundled driver (sqlite-bundled, not served here): its native
 * extension load on an open connection, as SqliteConnectionManager calls it. The driver's native
 * library is not here, so the method stays unbound.
 */
public final class BundledSQLiteConnectionKt {
    private BundledSQLiteConnectionKt() {
    }

    /** Loads the extension library file into the connection, starting it at the entry point. */
    public static native void ːˏᵟᵯ(long handle, String file, String entryPoint);
}
