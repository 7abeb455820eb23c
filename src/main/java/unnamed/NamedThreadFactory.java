/*
 * Creates threads that all carry the single given name and the same daemon flag, for use wherever
 * a ThreadFactory is accepted.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(final String threadName, final boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(final Runnable target) {
        // Threads are not numbered, so every thread from one factory has the same name.
        final Thread thread = new Thread(target, this.threadName);
        thread.setDaemon(this.daemon);
        return thread;
    }

}
