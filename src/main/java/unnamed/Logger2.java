package unnamed;

import android.util.Log;

/**
 * Shared logger of the app. Every method only writes the message to the log and returns, so the
 * caller decides what happens next (most return null or stop, some throw right after).
 */
public final class Logger2 {
    private static final String TAG = "Logger2";

    private Logger2() {
    }

    public static void error(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void reportError(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void report(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** A broken state: logged at error level. */
    public static void illegalState(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void failIllegalState(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** A bad argument: logged at error level. */
    public static void illegalArgument(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void failIllegalArgument(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void reportInvalid(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void fail(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** A failed requirement: logged at error level. */
    public static void require(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void requireFailed(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void warn(Object message) {
        Log.w(TAG, String.valueOf(message));
    }

    /** The value is appended to the prefix, as in the message of the caller's own check. */
    public static void warn(Object value, String prefix) {
        Log.w(TAG, prefix + value);
    }

    public static void logWarning(Object message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void log(Object message) {
        Log.i(TAG, String.valueOf(message));
    }
}
