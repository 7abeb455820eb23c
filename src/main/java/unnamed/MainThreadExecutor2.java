/*
 * A process-wide singleton that posts Runnables to the main thread's Looper, creating its Handler
 * on the first post.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadExecutor2 extends GroupSorter {
    public static volatile MainThreadExecutor2 instance;
    public static final DispatchExecutor mainHandler = new DispatchExecutor(0);
    public final HandlerHolder handlerHolder = new HandlerHolder();

    public MainThreadExecutor2() {
        super(0);
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second check inside the lock stops two threads from each creating one.
     */
    public static MainThreadExecutor2 getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadExecutor2.class) {
            if (instance == null) {
                instance = new MainThreadExecutor2();
            }
        }
        return instance;
    }

    public final void postToMainThread(Runnable runnable) {
        HandlerHolder holder = this.handlerHolder;
        // The handler is checked again under holder.lock, so concurrent first posts create exactly
        // one Handler.
        if (holder.handler == null) {
            synchronized (holder.lock) {
                if (holder.handler == null) {
                    holder.handler = HandlerHolder.create(Looper.getMainLooper());
                }
            }
        }
        holder.handler.post(runnable);
    }
}
