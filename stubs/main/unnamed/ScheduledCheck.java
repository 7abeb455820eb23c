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

    /** The backoff state of the stream's failed starts (no start ever fails here: none, at 0). */
    public final BackoffSource dateSource = new BackoffSource();
    /** The clock the backoff is read against; TaskRunnable3 only checks that there is one. */
    public final Object monitor = new Object();
    /** The installation the stream would authenticate with; none here. */
    public Object presenterHolder;
    private boolean pending;

    /**
     * Whether a stream start is due (TaskRunnable3 type 4): in the library, when listeners wait and
     * no stream runs. No stream is opened here, so never.
     */
    public boolean isDue() {
        return false;
    }

    /** Marks a stream start as running, so no second one begins. */
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /** Would start the stream again once the backoff ends; there is no server, so nothing is scheduled. */
    public void scheduleRetry() {
    }

    /** The realtime metadata's backoff: failed starts and when the backoff ends. */
    public static final class BackoffSource {
        public DatedCount current() {
            DatedCount backoff = new DatedCount();
            backoff.date = new java.util.Date(0L);
            return backoff;
        }
    }

    /** Would open the stream after the delay; there is no server, so nothing is scheduled. */
    public void schedule(long delayMillis) {
    }
}
