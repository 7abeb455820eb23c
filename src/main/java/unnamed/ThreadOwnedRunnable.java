/*
 * Wraps a DelegateTask as a Runnable whose run does nothing. It carries an exclusive owner thread
 * inherited from AbstractOwnableSynchronizer and describes itself with the delegate's string.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ThreadOwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {

    public final DelegateTask delegate;

    public ThreadOwnedRunnable(DelegateTask delegateTask) {
        this.delegate = delegateTask;
    }

    public static void setOwnerThread(ThreadOwnedRunnable runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
