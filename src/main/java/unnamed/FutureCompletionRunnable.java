/*
 * Runs one of two tasks chosen by caseIndex, reusing five untyped fields whose meaning depends on
 * that index. Case 0 hands a finished task's future to a callback, or cancels the task when the
 * other future was cancelled. Any other index calls a handler inside an optional trace section and
 * reports success or the thrown error to both a value holder and a listener.
 */
package unnamed;

import android.os.Trace;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class FutureCompletionRunnable implements Runnable {
    // Selects which of the two tasks this runnable performs.
    public final int caseIndex;
    /**
     * In case 0 these hold the task, callback, two futures and state reference; otherwise listener
     * is the trace name, future the handler, secondFuture the holder and state the result
     * listener.
     */
    public final Object target;
    public final Object listener;
    public final Object future;
    public final Object secondFuture;
    public final Object state;

    public FutureCompletionRunnable(Object target, Object listener, Object future, Object secondFuture,
            Object state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.listener = listener;
        this.future = future;
        this.secondFuture = secondFuture;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                {
                    CallableFutureTask task = (CallableFutureTask) this.target;
                    FutureCallback2 callback = (FutureCallback2) this.listener;
                    ListenableFuture future0 = (ListenableFuture) this.future;
                    Future future1 = (ListenableFuture) this.secondFuture;
                    AtomicReference state = (StateHolder5) this.state;
                    if (task.isDone()) {
                        callback.setFuture(future0);
                    } else if (future1.isCancelled()) {
                        int stateIndex = StateHolder5.index;
                        // The task is cancelled only if this call moves state from NOT_RUN to
                        // CANCELLED, so a state already changed elsewhere is left alone.
                        if (state.compareAndSet(FutureState.NOT_RUN, FutureState.CANCELLED)) {
                            task.cancel(false);
                        }
                    }
                    return;
                }
            default:
                {
                    String traceName = (String) this.listener;
                    TypedHandler handler = (TypedHandler) this.future;
                    ValueHolder holder = (ValueHolder) this.secondFuture;
                    ResultListener resultListener = (ResultListener) this.state;
                    // isTracing is read once so endSection in finally pairs with beginSection even
                    // if tracing turns on meanwhile.
                    boolean isTracing = BundleBuilder.isTracing();
                    try {
                        if (isTracing) {
                            Trace.beginSection(BundleBuilder.traceName(traceName));
                        }
                        try {
                            handler.invoke();
                            OperationState success = OperationStates.SUCCESS;
                            holder.postValue(success);
                            resultListener.onSuccess(success);
                        } catch (Throwable e) {
                            holder.postValue(new OperationFailure(e));
                            resultListener.onFailure(e);
                        }
                    } finally {
                        if (isTracing) {
                            Trace.endSection();
                        }
                    }
                    return;
                }
        }
    }
}
