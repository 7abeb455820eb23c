package unnamed;

import android.app.PendingIntent;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

/**
 * A posted report of a Play services connection result (TaskRunnable3's default type posts code 4,
 * sign-in required): when it runs, the result is written to the log.
 */
public final class MessageEvent implements Runnable {
    public final ConnectionResult result;

    public MessageEvent(int code, PendingIntent resolution, String message) {
        this.result = new ConnectionResult(code, resolution, message);
    }

    @Override
    public void run() {
        Log.w("MessageEvent", "connection result: " + result);
    }
}
