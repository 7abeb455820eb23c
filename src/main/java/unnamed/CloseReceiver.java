package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The system closes its dialogs with a reason when the user leaves the app by a system key; on
 * "homekey" (and "recentapps" when recentApps is set) the main screen's home-pressed handler runs,
 * which enters picture-in-picture. Kind 3 is the main screen's.
 */
public final class CloseReceiver extends BroadcastReceiver {
    public final int kind;
    public final ObjectProvider handler;
    public final boolean recentApps;

    public CloseReceiver(int kind, ObjectProvider handler, boolean recentApps) {
        this.kind = kind;
        this.handler = handler;
        this.recentApps = recentApps;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason) || (this.recentApps && "recentapps".equals(reason))) {
            this.handler.getData();
        }
    }
}
