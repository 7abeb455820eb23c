package androidx.sqlite.driver.bundled;

/**
 * Stands for androidx.sqlite's bundled driver (sqlite-bundled, not served here): its native open
 * of a database file, as SqliteConnectionManager calls it. The driver's native library is not
 * here, so the method stays unbound and a call fails with UnsatisfiedLinkError.
 */
public final class BundledSQLiteDriverKt {
    private BundledSQLiteDriverKt() {
    }

    /** Opens the named database file and answers the connection's native handle. */
    public static native long ᵲᵶᵳˈ(String name);
}
