package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.WindowInsets;
import java.util.NoSuchElementException;

/**
 * Reports of the collection, view and file code. The log, warn and report forms write to the log
 * and return, so the caller's own fallback runs; the fail forms throw the exception that the
 * broken contract calls for.
 */
public final class Log2 {
    private static final String TAG = "Log2";

    private Log2() {
    }

    public static void logNullChild() {
        Log.e(TAG, "View group has no child at a valid index");
    }

    public static void reportMissingChild() {
        Log.e(TAG, "View group has no child at a valid index");
    }

    public static void logError() {
        Log.e(TAG, "View group has no child at a valid index");
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        Log.w(TAG, builder.toString());
    }

    public static void reportEmpty() {
        Log.w(TAG, "No element matches");
    }

    public static void reportUnexpected() {
        Log.w(TAG, "No element at the cursor");
    }

    /** A call in a state that does not allow it (remove before next, a write past the end). */
    public static void fail() {
        throw new IllegalStateException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void indexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    public static void failExpectedType(StringBuilder message, String middle, String typeName) {
        throw new IllegalArgumentException(message.append(middle).append(typeName).toString());
    }

    public static void failUnexpectedType(String prefix, Object type, String middle, String typeName) {
        throw new IllegalArgumentException(prefix + type + middle + typeName);
    }

    /** The platform's consumed insets (API 30 on), else null. */
    public static WindowInsets consumedInsets() {
        return Build.VERSION.SDK_INT >= 30 ? WindowInsets.CONSUMED : null;
    }
}
