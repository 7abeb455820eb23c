package unnamed;

import android.util.Log;

/** Reading: the startup's analytics events and recorded errors, written to the log. */
public final class Telemetry {
    private Telemetry() {}

    public static String event(String name) {
        return name;
    }

    public static void log(String event) {
        Log.i("Telemetry", event);
    }

    public static void recordError(Throwable error) {
        Log.e("Telemetry", "Startup step failed", error);
    }
}
