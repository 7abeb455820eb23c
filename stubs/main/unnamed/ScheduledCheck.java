package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stands for firebase-config's realtime HTTP client (Remote Config is not served here, see
 * {@link RemoteConfig}): the realtime handler (MultiTypeWrapper type 13) makes one with its
 * listener set and starts it once a listener is registered. No stream is opened: nothing is
 * fetched here, so no listener ever hears of an update.
 */
public final class ScheduledCheck {
    /** The realtime handler's listeners; the set is shared, so later additions show here. */
    public final Set listeners;
    public final ScheduledExecutorService executor;

    public ScheduledCheck(FirebaseApp app, Object installations, Object fetchHandler, ConfigCache activatedCache,
            Context context, Set listeners, Object metadataClient, ScheduledExecutorService executor) {
        this.listeners = listeners;
        this.executor = executor;
    }

    /** Would open the stream after the delay; there is no server, so nothing is scheduled. */
    public void schedule(long delayMillis) {
    }
}
