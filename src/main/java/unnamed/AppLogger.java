package unnamed;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The Android log that {@link ForwardingLogHandler} hands the HTTP client's java.util.logging
 * records to: each record goes to logcat under its logger's name.
 */
public final class AppLogger {
    /** The loggers this log has been attached to. */
    public static final CopyOnWriteArraySet handlers = new CopyOnWriteArraySet();

    private AppLogger() {
    }

    /** Writes the message, and the stack trace of thrown if any, at the given log priority. */
    public static void log(String loggerName, int priority, String message, Throwable thrown) {
        String tag = loggerName == null ? "OkHttp" : loggerName;
        // Log tags longer than 23 characters are refused on older releases.
        if (tag.length() > 23) {
            tag = tag.substring(tag.length() - 23);
        }
        String text = thrown == null ? message : message + "\n" + Log.getStackTraceString(thrown);
        Log.println(priority, tag, String.valueOf(text));
    }
}
