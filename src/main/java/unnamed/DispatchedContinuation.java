/*
 * Wraps a coroutine continuation with an executor, so that a resume is either handed to the
 * executor or run inline on the current thread's event loop. One volatile field holds the reuse
 * state: null, the CLAIMED marker, a CancellableContinuation or a Throwable. It is read and
 * written through Unsafe at stateOffset. The claim, cancel and completion methods move that field
 * between states with compare-and-swap retry loops. When resumeWith dispatches or queues, it
 * stores the result for takeState. When it resumes inline, it runs the wrapped continuation inside
 * the thread context derived from countOrElement.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public final class DispatchedContinuation extends DispatchedTask implements CoroutineStackFrame, Continuation {

    public final ContinuationBase continuation;
    public final TaskExecutor2 dispatcher;
    /**
     * Holds the value to deliver once the task runs after a dispatch or queueing;
     * ExecutorDispatch.UNDEFINED means nothing is pending.
     */
    public Object result;
    /**
     * Folded from the context once in the constructor and passed to updateThreadContext on every
     * inline resume.
     */
    public final Object countOrElement;
    /**
     * Holds null, ExecutorDispatch.CLAIMED, a CancellableContinuation or a Throwable; every method
     * shown here accesses it through Unsafe at stateOffset.
     */
    private volatile Object _reusableCancellableContinuation$volatile;
    /**
     * Targets the same field that stateOffset addresses, though the methods shown here use Unsafe
     * instead.
     */
    public static final AtomicReferenceFieldUpdater reusableUpdater = AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "_reusableCancellableContinuation$volatile");
    // Offset of the reusable-continuation field, used for direct Unsafe access
    public static final long stateOffset;

    public DispatchedContinuation(TaskExecutor2 dispatcher, ContinuationBase continuation) {
        super(-1);
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.result = ExecutorDispatch.UNDEFINED;
        this.countOrElement = continuation.getContext().fold(0, ThreadContextUtils.COUNT_ALL);
    }

    @Override
    public final CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public final Continuation getCallerFrame() {
        return continuation;
    }

    @Override
    public final CoroutineStackFrame getDelegate() {
        return continuation;
    }

    @Override
    public final Object takeState() {
        // Hands out the stored result once and resets it to UNDEFINED, so a second call before
        // another resume gets UNDEFINED.
        Object state = result;
        this.result = ExecutorDispatch.UNDEFINED;
        return state;
    }

    public final CancellableContinuation getHandlerOrNull() {
        Object obj = UnsafeHolder.UNSAFE.getObjectVolatile(this, stateOffset);
        if (obj instanceof CancellableContinuation) {
            return (CancellableContinuation) obj;
        }
        return null;
    }

    /**
     * Marks the field CLAIMED and returns the continuation it replaced, or null when the field was
     * empty. A CLAIMED or Throwable value makes the outer loop read again until another thread
     * changes it; any other value is reported as an inconsistent state.
     */
    public final CancellableContinuation claimHandler() {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            Object obj = unsafe.getObjectVolatile(this, stateOffset);
            OwnerKey ownerKey = ExecutorDispatch.CLAIMED;
            // An empty field is claimed with a plain volatile write rather than a
            // compare-and-swap.
            if (obj == null) {
                unsafe.putObjectVolatile(this, stateOffset, ownerKey);
                return null;
            }
            if (obj instanceof CancellableContinuation) {
                // Retry the swap while the field still holds the same continuation
                do {
                    if (unsafe.compareAndSwapObject(this, stateOffset, obj, ownerKey)) {
                        return (CancellableContinuation) obj;
                    }
                } while (unsafe.getObjectVolatile(this, stateOffset) == obj);
            } else if (obj != ownerKey && !(obj instanceof Throwable)) {
                DispatchingHelper.throwIllegalState(obj, "Inconsistent state ");
                return null;
            }
        }
    }

    /**
     * True for any stored value, including the CLAIMED marker and a Throwable.
     */
    public final boolean isReusable() {
        return UnsafeHolder.UNSAFE.getObjectVolatile(this, stateOffset) != null;
    }

    /**
     * Returns true when th replaces CLAIMED or a Throwable is already stored. Otherwise the field
     * is cleared to null, false is returned and th is not stored.
     */
    public final boolean tryCancel(Throwable th) {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            Object obj = unsafe.getObjectVolatile(this, stateOffset);
            OwnerKey ownerKey = ExecutorDispatch.CLAIMED;
            if (!Equality.areEqual(obj, ownerKey)) {
                if (obj instanceof Throwable) {
                    return true;
                }
                // If the field changes between the read and the swap, the inner loop exits and the
                // outer loop classifies the new value.
                do {
                    if (unsafe.compareAndSwapObject(this, stateOffset, obj, null)) {
                        return false;
                    }
                } while (unsafe.getObjectVolatile(this, stateOffset) == obj);
            } else {
                do {
                    if (unsafe.compareAndSwapObject(this, stateOffset, ownerKey, th)) {
                        return true;
                    }
                } while (unsafe.getObjectVolatile(this, stateOffset) == ownerKey);
            }
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        // A failure is wrapped in CompletedExceptionally for the dispatched and queued paths,
        // while the inline path below passes the raw obj.
        Throwable exception = ResultChecks.exceptionOrNull(obj);
        Object completedExceptionally = exception == null ? obj : new CompletedExceptionally(exception, false);
        ContinuationBase continuationImpl = this.continuation;
        CoroutineContext source = continuationImpl.getContext();
        TaskExecutor2 taskExecutor2 = this.dispatcher;
        if (ExecutorDispatch.isDispatchNeeded(taskExecutor2, source)) {
            // The value stored here is what takeState later returns.
            this.result = completedExceptionally;
            this.resumeMode = 0;
            ExecutorDispatch.dispatch(taskExecutor2, continuationImpl.getContext(), this);
            return;
        }
        EventLoop eventLoop = EventLoopHolder.current();
        // Already inside an unconfined loop: queue instead of nesting
        if (eventLoop.useCount >= 4294967296L) {
            this.result = completedExceptionally;
            this.resumeMode = 0;
            eventLoop.dispatchUnconfined(this);
            return;
        }
        // The use count stays raised for the whole inline run; it is lowered on the normal path
        // and also when handleFatalException itself throws.
        eventLoop.incrementUseCount(true);
        try {
            CoroutineContext source2 = continuationImpl.getContext();
            Object obj2 = this.countOrElement;
            Object updateThreadContext = ThreadContextUtils.updateThreadContext(source2, obj2);
            try {
                // Runs the wrapped continuation on this thread with the updated context, which is
                // restored even when resumeWith throws.
                this.continuation.resumeWith(obj);
            } finally {
                ThreadContextUtils.restoreThreadContext(source2, updateThreadContext);
            }
            // Drains unconfined tasks queued by nested resumes before the use count is lowered.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable th) {
            try {
                handleFatalException(th);
            } catch (Throwable th2) {
                eventLoop.decrementUseCount(true);
                throw th2;
            }
        }
        eventLoop.decrementUseCount(true);
    }

    /**
     * Stores cancellableContinuation in place of CLAIMED and returns null. If a Throwable is
     * stored instead, the field is cleared and that Throwable is returned to the caller.
     */
    public final Throwable cancelCompletion(CancellableContinuation cancellableContinuation) {
        Object obj;
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            obj = unsafe.getObjectVolatile(this, stateOffset);
            OwnerKey ownerKey = ExecutorDispatch.CLAIMED;
            if (obj != ownerKey) {
                break;
            }
            do {
                if (unsafe.compareAndSwapObject(this, stateOffset, ownerKey, cancellableContinuation)) {
                    return null;
                }
            } while (unsafe.getObjectVolatile(this, stateOffset) == ownerKey);
        }
        if (obj instanceof Throwable) {
            Unsafe unsafe;
            do {
                unsafe = UnsafeHolder.UNSAFE;
                if (unsafe.compareAndSwapObject(this, stateOffset, obj, null)) {
                    return (Throwable) obj;
                }
            } while (unsafe.getObjectVolatile(this, stateOffset) == obj);
            // Reached only if another thread replaced the Throwable before the swap succeeded.
            BooleanUtils.error("Failed requirement.");
            return null;
        }
        DispatchingHelper.throwIllegalState(obj, "Inconsistent state ");
        return null;
    }

    /**
     * Spins without yielding until the field leaves the CLAIMED state.
     */
    public final void awaitReusability() {
        do {
        } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, stateOffset) == ExecutorDispatch.CLAIMED);
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + DebugStrings.describe(this.continuation) + ']';
    }

    static {
        try {
            // The offset is resolved by field name, so renaming the field makes class
            // initialization fail.
            stateOffset = UnsafeHolder.UNSAFE.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unwrapped even when it is a
     * checked exception.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
