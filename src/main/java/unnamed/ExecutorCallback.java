/*
 * Pairs a Runnable with the Executor it should run on; the mutable next field links instances into
 * a chain, and EMPTY holds null for both.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallback {
    public static final ExecutorCallback EMPTY = new ExecutorCallback(null, null);
    public ExecutorCallback next;
    public final Runnable runnable;
    public final Executor executor;

    public ExecutorCallback(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
