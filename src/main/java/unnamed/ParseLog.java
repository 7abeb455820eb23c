package unnamed;

import android.util.Log;

import com.parse.PLog;

/**
 * Parse's log at a given android.util.Log level, written only when Parse's log level lets that
 * level through.
 */
public final class ParseLog {
    private static final String TAG = "com.parse";

    private ParseLog() {
    }

    public static void log(int level, String message) {
        if (level >= PLog.getLogLevel()) {
            Log.println(level, TAG, String.valueOf(message));
        }
    }
}
