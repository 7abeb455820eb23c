package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the remote-config service's step that closes a chain (firebase-config is not served
 * here): the startup puts it after storing the defaults (kind 21) and after the fetch (kind 22).
 * Reading: in both the values are not needed further, so a success becomes a success with no
 * result; a failure never reaches it and passes on as it is.
 */
public final class LoggingListener implements SuccessContinuation<Object, Object> {

    /** Which chain the step closes; both drop the result alike. */
    public final int kind;

    public LoggingListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
