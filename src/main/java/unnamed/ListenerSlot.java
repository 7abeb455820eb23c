package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Holds the activity's "home pressed" handler while the activity is started: the system closes
 * its dialogs with the reason "homekey" when the user presses HOME, and the handler then runs
 * (MainActivity enters picture-in-picture from it).
 */
public final class ListenerSlot {
    public final int id;
    private ObjectProvider handler;
    private BroadcastReceiver receiver;

    public ListenerSlot(int id) {
        this.id = id;
    }

    public void attach(ObjectProvider handler) {
        detach();
        this.handler = handler;
        Context context = AppContext.get();
        if (context == null) {
            return;
        }
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ObjectProvider current = ListenerSlot.this.handler;
                if (current != null && "homekey".equals(intent.getStringExtra("reason"))) {
                    current.getData();
                }
            }
        };
        ContextCompat.registerReceiver(context, this.receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS),
                ContextCompat.RECEIVER_EXPORTED);
    }

    public void detach() {
        this.handler = null;
        BroadcastReceiver registered = this.receiver;
        if (registered != null) {
            this.receiver = null;
            Context context = AppContext.get();
            if (context != null) {
                context.unregisterReceiver(registered);
            }
        }
    }
}
