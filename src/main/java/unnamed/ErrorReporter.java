package unnamed;

/** Throws for arguments the caller has no branch for. */
public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * okhttp's platform log of a listener failure at the given level (4 is INFO): the copy in
     * ClosureTask 4 keeps only the level, so the line names the listener failure it logs.
     */
    public void report(int level) {
        okhttp3.internal.platform.Platform.get().log("Http2Connection.Listener failure", level, null);
    }
}
