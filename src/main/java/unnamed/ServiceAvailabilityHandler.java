/*
 * Handler that reacts only to message 1. It asks AvailabilityManager for the service status, and
 * for status 1, 2, 3 or 9 it shows a notification through the manager. That notification carries a
 * PendingIntent for the resolution intent when one exists.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

public final class ServiceAvailabilityHandler extends LooperHandler {
    public final AvailabilityManager manager;
    public final Context context;

    public ServiceAvailabilityHandler(AvailabilityManager manager, Context context) {
        // A Handler needs a Looper, so this uses the current thread's looper or falls back to the
        // main one when this thread has none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.manager = manager;
        // Holding the application context keeps this long-lived handler from referencing a
        // shorter-lived context.
        this.context = context.getApplicationContext();
    }

    public final void handleMessage(Message message) {
        int what = message.what;
        if (what == 1) {
            int requestCode = RequestCodes.REQUEST_CODE;
            Context appContext = this.context;
            AvailabilityManager availabilityManager = this.manager;
            int status = availabilityManager.checkAvailability(appContext, requestCode);
            int defaultCode = ErrorCodes.DEFAULT;
            // Any other status ends here with no notification.
            if (status != 1 && status != 2 && status != 3 && status != 9) {
                return;
            }

            Intent intent = availabilityManager.getResolutionIntent(status, appContext, "n");
            PendingIntent pendingIntent;
            if (intent == null) {
                // With no resolution intent, the notification is still shown, only without a
                // PendingIntent.
                pendingIntent = null;
            } else {
                pendingIntent = PendingIntent.getActivity(appContext, 0, intent, 201326592);
            }

            availabilityManager.showNotification(appContext, status, pendingIntent);
        }

    }
}
