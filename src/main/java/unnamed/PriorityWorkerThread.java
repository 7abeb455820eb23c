/*
 * Thread whose run behaviour depends on its constructor. A name alone gives a watchdog loop, a
 * Runnable runs that task at lowered priority, and a thread group gives a lowest-priority thread
 * that only waits until it is interrupted.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class PriorityWorkerThread extends Thread {
    public final int mode; // 0, 1, or 2

    public PriorityWorkerThread(Runnable task) { // mode = 1
        super(task);
        this.mode = 1;
    }

    public PriorityWorkerThread(String name) { // mode = 0
        super(name);
        this.mode = 0;
    }

    public PriorityWorkerThread(ThreadGroup group, String name) { // mode = 2
        super(group, name);
        this.mode = 2;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // Interrupts are swallowed and the loop waits again. It ends only when the awaited
                // task is WatchdogTimeout.head.
                while (true) {
                    try {
                        Condition queueEmpty = WatchdogTimeout.condition;
                        ReentrantLock baseLock = WatchdogTimeout.lock;
                        // awaitTimeout and the head check both run under WatchdogTimeout.lock, and
                        // the finally block releases the lock on a return or an interrupt too.
                        baseLock.lock();
                        WatchdogTimeout task;
                        try {
                            task = BrandType.awaitTimeout();
                            if (task == WatchdogTimeout.head) {
                                WatchdogTimeout.head = null;
                                return;
                            }
                        } finally {
                            baseLock.unlock();
                        }
                        // The timed-out task runs without holding the lock
                        if (task != null) {
                            task.execute();
                        }
                    } catch (InterruptedException ignored) {

                    }
                }

            case 1:
                // Android priorities rise as the number falls, so 9 puts the task well below the
                // default of 0.
                Process.setThreadPriority(9);
                super.run();
                return;

            default:
                // 19 is the lowest priority Android allows. The loop re-enters wait after any
                // wakeup, so only an interrupt ends the thread.
                Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException ignored) {
                        return;
                    }
                }
        }
    }
}
