package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * The thread side of a blocking block that runs for a coroutine (SuspendQueryTask kind 9): while the
 * block runs, cancelling the coroutine's job interrupts the thread, and release makes sure that no
 * interrupt comes after the block and none is left over. state is 0 while the block works, 1 once it
 * finished first, 2 while the interrupt is being sent and 3 once it was sent.
 */
public final class BlockingHolder implements Function1<Throwable, Unit> {
    public static final AtomicIntegerFieldUpdater<BlockingHolder> stateUpdater =
            AtomicIntegerFieldUpdater.newUpdater(BlockingHolder.class, "state");

    public volatile int state;
    /** The thread that runs the block: the one that made the holder. */
    public final Thread targetThread = Thread.currentThread();
    /** The registration on the job, dropped when the block finishes first. */
    public DisposableHandle handle;

    /**
     * The block run under the holder is a Kotlin function, which throws InterruptedException
     * without declaring it; the constructor declares it so that the runner's catch of it (turned
     * into cancellation) compiles. Nothing is thrown here.
     */
    public BlockingHolder() throws InterruptedException {
    }

    /** The job is cancelling: a thread still working on the block is interrupted, once. */
    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state;
            if (current == 1 || current == 2 || current == 3) {
                return Unit.INSTANCE;
            }
            if (current != 0) {
                failUnexpectedState(current);
            }
            if (stateUpdater.compareAndSet(this, 0, 2)) {
                targetThread.interrupt();
                state = 3;
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The block is done. Before any interrupt the registration is dropped; an interrupt on its way
     * is waited for, and one that was sent is cleared from the thread.
     */
    public void release() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (stateUpdater.compareAndSet(this, 0, 1)) {
                    if (handle != null) {
                        handle.dispose();
                    }
                    return;
                }
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else if (current != 2) {
                failUnexpectedState(current);
            }
        }
    }

    public static void failUnexpectedState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}
