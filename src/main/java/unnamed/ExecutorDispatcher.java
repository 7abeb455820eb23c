/*
 * Continues a finished task on the given Executor. It wraps the completion source, the delegate
 * and the task in a ContinuationRunner. Mode 0 selects runner variant 0, and any other mode
 * selects variant 1. If scheduling throws, the exception is wrapped in an ExecutorException and
 * set as the source's error, so waiters see a failure. execute itself always returns null.
 */
package unnamed;

import bolts.ExecutorException;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements TaskInterface {
    public final int mode;
    public final TaskCompletionSource callback;
    public final TaskInterface delegate;
    public final Executor executor;

    public ExecutorDispatcher(TaskCompletionSource source, TaskInterface action, Executor exec, int mode) {
        this.mode = mode;
        this.callback = source;
        this.delegate = action;
        this.executor = exec;
    }

    @Override
    public final Object execute(Task task) {
        int index = this.mode;
        Executor exec = executor;
        TaskInterface action = delegate;
        TaskCompletionSource source = callback;
        switch (index) {
            case 0:
                try {
                    ContinuationRunner runner = new ContinuationRunner(source, action, task, 0);
                    exec.execute(runner);
                    return null;
                } catch (Exception ex) {
                    ExecutorException wrapped = new ExecutorException(ex);
                    source.setError(wrapped);
                    return null;
                }
            default:
                try {
                    ContinuationRunner runner2 = new ContinuationRunner(source, action, task, 1);
                    exec.execute(runner2);
                    return null;
                } catch (Exception ex2) {
                    ExecutorException wrapped2 = new ExecutorException(ex2);
                    source.setError(wrapped2);
                    return null;
                }
        }
    }
}
