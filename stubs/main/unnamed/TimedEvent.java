package unnamed;

import android.util.Log;

/**
 * Stands for firebase-crashlytics' log-write task (Crashlytics is not served here): one entry of
 * the session log, stamped with the milliseconds since the session began; it goes to logcat.
 */
public final class TimedEvent implements Runnable {
    public final CrashlyticsCore core;
    public final long time;
    public final String message;

    public TimedEvent(CrashlyticsCore core, long time, String message) {
        this.core = core;
        this.time = time;
        this.message = message;
    }

    @Override
    public void run() {
        Log.d("FirebaseCrashlytics", time + " " + message);
    }
}
