/*
 * A promise-style task completes once with a result, an error or a cancellation. Completion is set
 * under lock, waiters are woken and queued continuations run. continueWithOn and continueWithTask
 * either queue an ExecutorDispatcher while the task is pending or send a ContinuationRunner to the
 * executor at once if it is already done. whenAll and call build their tasks through a
 * TaskCompletionSource. Shared preset tasks cover a null result, true, false and cancellation.
 */
package unnamed;

import bolts.ExecutorException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class Task {
    public static final ExecutorService BACKGROUND_EXECUTOR;
    /** Runs each continuation at once on the thread that completes the task, with no hand-off. */
    public static final Executor DIRECT_EXECUTOR = Runnable::run;
    public static final Executor IMMEDIATE_EXECUTOR;
    public static final Task NULL_TASK;
    public static final Executor UI_EXECUTOR;
    /**
     * The try methods flip completed exactly once; after that they leave result, error and
     * cancelled unchanged and return false.
     */
    public boolean cancelled;
    public boolean completed;
    /**
     * Holds continuations added while pending. runContinuations sets this to null after draining
     * it, and the continue methods add only after seeing completed false under the same lock.
     */
    public ArrayList continuations = new ArrayList();
    public Exception error;
    public final Object lock;
    public Object result;
    public static final Task FALSE_TASK;
    public static final Task TRUE_TASK;
    public static final Task ZERO_TASK;

    static {
        // The background and main-thread executors are bolts' own public ones (a pool sized by
        // the processor count, and the main looper's handler).
        BACKGROUND_EXECUTOR = bolts.Task.BACKGROUND_EXECUTOR;
        UI_EXECUTOR = bolts.Task.UI_THREAD_EXECUTOR;
        IMMEDIATE_EXECUTOR = new InlineExecutor();
        NULL_TASK = new Task(null);
        TRUE_TASK = new Task(Boolean.TRUE);
        FALSE_TASK = new Task(Boolean.FALSE);
        // Uses the int constructor, so ZERO_TASK is a cancelled task, not one with result 0.
        ZERO_TASK = new Task(0);
    }

    public Task() {
        this.lock = new Object();
    }

    /**
     * Runs a command at once on the calling thread; past 15 nested runs on one thread it hands the
     * command to the background executor, so long continuation chains cannot overflow the stack.
     */
    static final class InlineExecutor implements Executor {
        /**
         * Nesting depth per thread; an unset value on a thread's first use counts as 0.
         */
        private final ThreadLocal<Integer> depth = new ThreadLocal<>();

        @Override
        public void execute(Runnable command) {
            Integer current = depth.get();
            int level = current == null ? 0 : current;
            if (level >= 15) {
                BACKGROUND_EXECUTOR.execute(command);
                return;
            }
            depth.set(level + 1);
            try {
                command.run();
            } finally {
                // Restores the outer depth even if the command throws, so the count cannot drift.
                depth.set(level);
            }
        }
    }

    public Task(Boolean b) {
        this();
        trySetResult(b);
    }

    // Creates a task that is already cancelled.
    public Task(int i) {
        this();
        trySetCancelled();
    }

    /**
     * Returns false if already completed. notifyAll wakes threads waiting on lock, and
     * continuations run on the completing thread while the lock is still held.
     */
    public final boolean trySetResult(Object obj) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = obj;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /** Completes the task with an error, once; false when it has already completed. */
    public final boolean trySetError(Exception error) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.error = error;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    public final boolean trySetCancelled() {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.cancelled = true;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    public static Task forResult(Object obj) {
        // Null and Boolean results reuse the shared preset tasks, so equal results can return the
        // same Task object.
        if (obj == null) {
            return NULL_TASK;
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue() ? TRUE_TASK : FALSE_TASK;
        }
        Task task = new Task();
        if (task.trySetResult(obj)) {
            return task;
        }
        Logger2.fail("Cannot set the result of a completed task.");
        return null;
    }

    public static Task whenAll(Collection collection) {
        // An empty collection gets the shared completed null-result task at once.
        if (collection.size() == 0) {
            return NULL_TASK;
        }
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        ArrayList arrayList = new ArrayList();
        Object obj = new Object();
        // Starts at the task count. Every AllTasksCallback shares this counter, flag, list, lock
        // object and source, and completing the combined task happens inside that callback.
        AtomicInteger atomicInteger = new AtomicInteger(collection.size());
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        for (Task task : (Collection<Task>) collection) {
            task.continueWith(new AllTasksCallback(obj, arrayList, atomicBoolean, atomicInteger, taskCompletionSource, 1));
        }
        return taskCompletionSource.task;
    }

    public static Task call(Callable callable, Executor executor) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        try {
            // If execute throws, for example when the executor refuses work, the returned task
            // fails with an ExecutorException wrapping the cause instead of throwing to the
            // caller.
            executor.execute(new WriteTask(taskCompletionSource, 18, callable));
        } catch (Exception e) {
            taskCompletionSource.setError(new ExecutorException(e));
        }
        return taskCompletionSource.task;
    }

    public static Task forError(Exception exc) {
        Task task = new Task();
        // Same steps as trySetError. The task was just created and no one else holds it, so it is
        // not completed and the failure branch is not reached.
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.error = exc;
                task.lock.notifyAll();
                task.runContinuations();
                return task;
            }
        }
        Logger2.fail("Cannot set the error on a completed task.");
        return null;
    }

    public final Task continueWith(TaskInterface taskInterface) {
        return continueWithOn(taskInterface, IMMEDIATE_EXECUTOR);
    }

    public final Task continueWithOn(TaskInterface taskInterface, Executor executor) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        boolean isCompleted;
        synchronized (this.lock) {
            // Checking and queuing under one lock keeps a completion from slipping in between; the
            // executor itself is called outside the lock.
            isCompleted = isCompleted();
            if (!isCompleted) {
                this.continuations.add(new ExecutorDispatcher(taskCompletionSource, taskInterface, executor, 1));
            }
        }
        if (isCompleted) {
            try {
                executor.execute(new ContinuationRunner(taskCompletionSource, taskInterface, this, 1));
            } catch (Exception e) {
                taskCompletionSource.setError(new ExecutorException(e));
            }
        }
        return taskCompletionSource.task;
    }

    /**
     * Same flow as continueWithOn, except mode 0 is passed to ExecutorDispatcher and
     * ContinuationRunner instead of 1.
     */
    public final Task continueWithTask(TaskInterface taskInterface, Executor executor) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        boolean isCompleted;
        synchronized (this.lock) {
            isCompleted = isCompleted();
            if (!isCompleted) {
                this.continuations.add(new ExecutorDispatcher(taskCompletionSource, taskInterface, executor, 0));
            }
        }
        if (isCompleted) {
            try {
                executor.execute(new ContinuationRunner(taskCompletionSource, taskInterface, this, 0));
            } catch (Exception e) {
                taskCompletionSource.setError(new ExecutorException(e));
            }
        }
        return taskCompletionSource.task;
    }

    public final Task onSuccess(TaskInterface taskInterface, Executor executor) {
        // onSuccess and onError wrap the callback in SuccessCallbackWrapper with mode 0 or 1 and
        // chain it through continueWithTask.
        return continueWithTask(new SuccessCallbackWrapper(taskInterface, 0), executor);
    }

    public final Task onError(TaskInterface taskInterface, Executor executor) {
        return continueWithTask(new SuccessCallbackWrapper(taskInterface, 1), executor);
    }

    public final Task delay() {
        return continueWithTask(new TaskContinuation(10), IMMEDIATE_EXECUTOR);
    }

    public final Exception getError() {
        Exception exc;
        synchronized (this.lock) {
            exc = this.error;
        }
        return exc;
    }

    public final Object getResult() {
        Object obj;
        synchronized (this.lock) {
            obj = this.result;
        }
        return obj;
    }

    public final boolean isCancelled() {
        boolean z;
        synchronized (this.lock) {
            z = this.cancelled;
        }
        return z;
    }

    public final boolean isCompleted() {
        boolean z;
        synchronized (this.lock) {
            z = this.completed;
        }
        return z;
    }

    public final boolean isFaulted() {
        boolean z;
        synchronized (this.lock) {
            // Calls getError, which takes the same lock again; Java monitors are reentrant, so
            // this does not block.
            z = getError() != null;
        }
        return z;
    }

    /**
     * Each queued entry is called with this task. A checked exception is rethrown wrapped in
     * RuntimeException, and any exception leaves the loop before the list is set to null. With
     * IMMEDIATE_EXECUTOR, continuations run inline while this task's lock is held.
     */
    public final void runContinuations() {
        synchronized (this.lock) {
            ArrayList continuations = this.continuations;
            int size = continuations.size();
            int i = 0;
            while (i < size) {
                TaskInterface taskInterface = (TaskInterface) continuations.get(i);
                i++;
                try {
                    taskInterface.execute(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            this.continuations = null;
        }
    }
}
