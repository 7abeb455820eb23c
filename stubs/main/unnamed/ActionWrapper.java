package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

/**
 * Stands for firebase-config's realtime client steps that TaskRunnable3 (type 4) chains (see
 * {@link ScheduledCheck}): kind 0 makes the stream's connection once the installation's token and
 * id are read, kind 4 starts the stream on it. There is no server here: no connection is made, the
 * client's running mark is cleared and a retry is asked for.
 */
public final class ActionWrapper implements Continuation<Object, Task<Object>> {
    public final ScheduledCheck check;
    public final int kind;

    public ActionWrapper(ScheduledCheck check, int kind, Task connection) {
        this.check = check;
        this.kind = kind;
    }

    public ActionWrapper(ScheduledCheck check, Task token, Task installationId, int kind) {
        this(check, kind, null);
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        if (kind == 0) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("no realtime server", null));
        }
        check.setPending(false);
        check.scheduleRetry();
        return Tasks.forResult(null);
    }
}
