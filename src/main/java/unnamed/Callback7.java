package unnamed;

import com.google.android.gms.common.api.Api;

/**
 * A connected Play services API client as TaskRunnable3 (types 27 and 28) runs steps for it: its
 * client, disconnected when the user signed out, and the step fired when it is posted.
 */
public abstract class Callback7 {
    public final Api.Client client;

    protected Callback7(Api.Client client) {
        this.client = client;
    }

    public abstract void fire();
}
