/*
 * Makes threads that all carry the same given name. Kind 0 raises each thread to priority 10,
 * which is Thread.MAX_PRIORITY, and any other kind keeps the priority a new Thread inherits from
 * its creator.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final int kind;
    public final String threadName;

    public PriorityThreadFactory(int i, String str) {
        this.kind = i;
        this.threadName = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable, this.threadName);
                thread.setPriority(10);
                return thread;
            default:
                return new Thread(runnable, this.threadName);
        }
    }
}
