package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Stand-in for the task the remote-config service's stores and steps answer with (firebase-config
 * is not served here): a play-services Task. addListener chains a step that runs only on success
 * (a failure passes on untouched), continueWith one that runs on any outcome; either step answers
 * a task, which the chain then waits for.
 */
public final class ConfigTask {

    public final Task<Object> task;

    public ConfigTask(Task<Object> task) {
        this.task = task;
    }

    public ConfigTask addListener(Executor executor, SuccessContinuation<Object, Object> step) {
        return new ConfigTask(task.onSuccessTask(executor, step));
    }

    public ConfigTask continueWith(Executor executor, Continuation<Object, Task<Object>> step) {
        return new ConfigTask(task.continueWithTask(executor, step));
    }
}
