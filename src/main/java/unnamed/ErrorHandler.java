package unnamed;

import android.util.Log;
import java.io.IOException;

/**
 * Handlers for values no branch of the caller expects. The report and handle methods only log
 * and return, so the caller's own fallback runs; fail, throw... and unreachable throw.
 */
public final class ErrorHandler {
    private static final String TAG = "ErrorHandler";

    private ErrorHandler() {
    }

    // ---- log only ----

    public static void report(String message) {
        Log.e(TAG, message);
    }

    /** The value is appended to the prefix. */
    public static void report(Object value, String prefix) {
        Log.e(TAG, prefix + value);
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    public static void reportError() {
        Log.e(TAG, "Unexpected value");
    }

    public static void reportUnhandled(Object value, String prefix) {
        Log.e(TAG, prefix + value);
    }

    public static void reportUnhandled() {
        Log.e(TAG, "Unhandled value");
    }

    public static void reportUnknownState() {
        Log.e(TAG, "Unknown state");
    }

    public static void onUnexpectedState() {
        Log.e(TAG, "Unexpected state");
    }

    public static void handleUnknown() {
        Log.e(TAG, "Unknown value");
    }

    public static void handleUnknownStep() {
        Log.e(TAG, "Unknown step");
    }

    // ---- throwing ----

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** The value is appended to the prefix. */
    public static void failWithMessage(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void throwUnhandled(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /** No branch of the caller's when matched. */
    public static <T> T unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwNoBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwUnexpected() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwUnknown() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Throws an IOException; callers need not declare it. */
    public static void throwIo(String message) {
        ErrorHandler.<RuntimeException>sneakyThrow(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }
}
