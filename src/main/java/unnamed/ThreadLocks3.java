package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * The startup's calls of play-services-tasks' Tasks (reading: await, forResult, and running a
 * work item on the executor it names). The signature block is RuntimeInfo.signatureBytes.
 */
public final class ThreadLocks3 {
    private ThreadLocks3() {}

    /** Blocks until the task completes and gives its result (Tasks.await); its failure is rethrown as is. */
    public static <T> T unwrap(Task<T> task) {
        try {
            return Tasks.await(task);
        } catch (ExecutionException | InterruptedException thrown) {
            throw ThreadLocks3.<RuntimeException>rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    /** Runs the work item on the executor. */
    public static void runOn(Runnable task, Executor executor) {
        executor.execute(task);
    }

    /** A completed task with the given result (Tasks.forResult). */
    public static <T> Task<T> logFailure(T result) {
        return Tasks.forResult(result);
    }
}
