package unnamed;

import android.content.Context;

/**
 * The host of a ScreenManager's screens, as the lifecycle dispatcher reads it: the context they
 * attach to.
 */
public class ScreenHostCallback {
    public final Context context;

    public ScreenHostCallback(Context context) {
        this.context = context;
    }
}
