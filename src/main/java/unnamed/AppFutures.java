/*
 * Static helpers that create or chain futures: constant results (immediateFuture,
 * immediateFailedFuture), reading an already finished future (getDone), and wrapping or following
 * a ListenableFuture (nonCancellationPropagating, catching, catchingAsync, transformAsync). Each
 * chaining helper builds its result future and registers that same object as a listener on the
 * source future, so it runs once the source completes. Exceptions from getDone leave through
 * sneakyThrow, so callers see checked exceptions without a throws clause.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class AppFutures {
    /**
     * Never blocks: a future that is not done is logged and null is returned. Once done, get()
     * returns at once. An InterruptedException is recorded and get() is retried, and the thread's
     * interrupt flag is set again before returning or rethrowing.
     */
    public static Object getDone(Future future) {
        try {
            boolean interrupted = false;
            if (future.isDone()) {
                while (true) {
                    Object obj;
                    try {
                        obj = future.get();
                    } catch (InterruptedException e) {
                        // keep waiting; the interrupt flag is restored once the value is read
                        interrupted = true;
                        continue;
                    } catch (Throwable th) {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        throw th;
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    return obj;
                }
            }
            Logger2.logError(CatchupUtils.format("Future was expected to be done: %s", future));
            return null;
        } catch (Throwable th) {
            // Catches whatever the inner block rethrew, including ExecutionException, and rethrows
            // it unchanged.
            throw sneakyThrow(th);
        }
    }

    public static SettableFuture immediateFailedFuture(Exception exc) {
        SettableFuture settableFuture = new SettableFuture();
        settableFuture.setException(exc);
        return settableFuture;
    }

    /**
     * Already finished futures are returned as they are. Otherwise the wrapper keeps the source in
     * delegate and listens through DirectExecutor.INSTANCE.
     */
    public static ListenableFuture nonCancellationPropagating(ListenableFuture future) {
        if (future.isDone()) {
            return future;
        }
        NonCancellationPropagatingFuture nonCancellationPropagatingFuture = new NonCancellationPropagatingFuture();
        nonCancellationPropagatingFuture.delegate = future;
        future.addListener(nonCancellationPropagatingFuture, DirectExecutor.INSTANCE);
        return nonCancellationPropagatingFuture;
    }

    public static AsyncTransformFuture catching(ListenableFuture future, Class cls, CatchFunction catchFunction, Executor executor) {
        int flags = FutureDefaults.flags;
        AsyncTransformFuture asyncTransformFuture = new AsyncTransformFuture(future, cls, catchFunction);
        future.addListener(asyncTransformFuture, DrawableChecker.wrapExecutor(executor, asyncTransformFuture));
        return asyncTransformFuture;
    }

    public static FutureChainStep catchingAsync(ListenableFuture future, CatchFunction catchFunction, Executor executor) {
        int flags = FutureConstants.flags;
        // A null executor fails here with NullPointerException, before anything is created or
        // registered.
        executor.getClass();
        FutureChainStep futureChainStep = new FutureChainStep(future, catchFunction);
        future.addListener(futureChainStep, DrawableChecker.wrapExecutor(executor, futureChainStep));
        return futureChainStep;
    }

    public static ImmediateFuture immediateFuture(Object obj) {
        // Null results share the single ImmediateFuture.NULL instance instead of allocating a new
        // one.
        if (obj == null) {
            return ImmediateFuture.NULL;
        }
        return new ImmediateFuture(obj);
    }

    public static TransformAsyncFuture transformAsync(ListenableFuture future, Mapper mapper, Executor executor) {
        int flags = FutureConstants.flags;
        TransformAsyncFuture transformAsyncFuture = new TransformAsyncFuture(future, mapper);
        future.addListener(transformAsyncFuture, DrawableChecker.wrapExecutor(executor, transformAsyncFuture));
        return transformAsyncFuture;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
