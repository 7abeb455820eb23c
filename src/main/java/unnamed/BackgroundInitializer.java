/*
 * Keeps a Context picked by a mode flag and, when init is called, runs an InitTask for the given
 * IntRanges on a background thread. Each init call builds its own pool, and that pool's thread can
 * die once it is idle.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundInitializer implements Initializer {
    public final Context context;

    /**
     * Mode 1 keeps the context as passed. Mode 2 rejects null through Preconditions before taking
     * the application context. Any other mode takes the application context directly.
     */
    public BackgroundInitializer(Context context, int i) {
        switch (i) {
            case 1:
                this.context = context;
                break;
            case 2:
                new ConcurrentHashMap();
                Preconditions.checkArgument(context != null, "Context cannot be null");
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context.getApplicationContext();
                break;
        }
    }

    @Override
    public void init(IntRanges intRanges) {
        PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(0, "EmojiCompatInitializer");
        LinkedBlockingDeque linkedBlockingDeque = new LinkedBlockingDeque();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The pool has zero core threads, at most one worker and a 15-second keep-alive. The
        // unbounded deque queues any extra tasks behind that single thread.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, timeUnit, linkedBlockingDeque, priorityThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new InitTask(this, intRanges, threadPoolExecutor, 7));
    }
}
