package unnamed;

import android.util.Log;
import com.google.common.base.Throwables;
import java.io.FileNotFoundException;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared error helpers. Methods named after a failure (fail, throw..., illegalState, nullPointer,
 * raise, ...) throw the matching exception; report, log, info, error and handle only write to the
 * log and return, so their callers go on with their own fallback.
 */
public final class Errors {
    private static final String TAG = "Errors";

    /** Code of this error kind. */
    public final int code;

    public Errors(int code) {
        this.code = code;
    }

    // ---- log only ----

    public static void report(Object message) {
        if (message instanceof Throwable) {
            Log.e(TAG, "error", (Throwable) message);
        } else {
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    public static void reportNull(String message) {
        Log.e(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /** The value is appended to the prefix. */
    public static void error(Object value, String prefix) {
        Log.e(TAG, prefix + value);
    }

    public static void log(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void handle(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    // ---- throwing ----

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState() {
        throw new IllegalStateException();
    }

    /** No branch of the caller's when took the value; the value is appended to the prefix. */
    public static <T> T unhandled(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void invalidValue(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void nullArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNullElement(String message) {
        throw new NullPointerException(message);
    }

    /** A view binding found no view of a required id. */
    public static void throwMissingView(String message) {
        throw new NullPointerException(message);
    }

    public static void throwMissingRequiredView(String message) {
        throw new NullPointerException(message);
    }

    public static void throwMissing(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNpe(String message) {
        throw new NullPointerException(message);
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Rethrows an unchecked throwable as it is; a checked one returns to the caller. */
    public static void propagateIfPossible(Throwable t) {
        Throwables.throwIfUnchecked(t);
    }

    public static void fileNotFound(Object target, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(prefix + target);
    }

    public static void throwForFile(Object file, String prefix) throws IOException {
        throw new IOException(prefix + file);
    }

    /** The message with the failure that caused it, logged; the caller goes on with its fallback. */
    public static void logError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
