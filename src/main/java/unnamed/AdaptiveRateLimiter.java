/*
 * Throttles work on a one-thread pool whose bounded queue holds up to the configured capacity, and
 * tracks a pressure level from 0 to 100. submit wraps each command in a highest-priority event for
 * the scheduler and marks calls made within two seconds of construction. currentLevel raises the
 * level while the queue is full and lowers it otherwise.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdaptiveRateLimiter {

    public final ThreadPoolExecutor pool;
    public final ArrayBlockingQueue queue;
    public final int queueCapacity;
    public final double capacity;
    public final double refillRate;
    public final long intervalMs;
    public final ContextPopupMenu scheduler;
    public final PlaylistDatabase listener;
    public final long lastUpdateMs;
    public int level = 0;
    public long windowStartMs = 0L;

    public AdaptiveRateLimiter(ContextPopupMenu scheduler,
                               RateLimitConfig config,
                               PlaylistDatabase listener) {
        this.capacity = config.capacity;
        this.refillRate = config.refillRate;
        this.intervalMs = config.intervalSeconds * 1000L;
        this.scheduler = scheduler;
        this.listener = listener;
        this.lastUpdateMs = SystemClock.elapsedRealtime();
        // Capacity is truncated, so 2.9 gives a queue of 2; a result below 1 makes
        // ArrayBlockingQueue throw IllegalArgumentException.
        this.queueCapacity = (int) capacity;
        this.queue = new ArrayBlockingQueue(queueCapacity);
        this.pool = new ThreadPoolExecutor(1,
                1,0L,
                TimeUnit.MILLISECONDS,
                queue);
    }

    public final void submit(final DataRequest command, final ResultCallback7 listener) {

        Log.isLoggable( "FirebaseCrashlytics", Log.DEBUG);
        // lastUpdateMs is set only at construction, so this is true only during the limiter's
        // first two seconds.
        boolean nearSpdyLimit = ((SystemClock.elapsedRealtime() - this.lastUpdateMs) < 2000L);
        Key task7 = command.task7;

        TransportEvent event = new TransportEvent(task7, Priority.HIGHEST);
        SubmitRunnable submitRunnable = new SubmitRunnable(nearSpdyLimit, this,listener, command);
        scheduler.schedule(event, submitRunnable);
    }

    public final int currentLevel() {
        if (windowStartMs == 0L) {
            windowStartMs = System.currentTimeMillis();
        }
        // Counts whole intervals since the window began, and throws ArithmeticException if
        // intervalMs is zero; with intervalMs 1000 and 2500 ms elapsed this is 2, so a full queue
        // moves level 10 to 12.
        int increased = (int) (( System.currentTimeMillis() - windowStartMs) / intervalMs );

        int newLevel;

        if ((queue.size() == queueCapacity)) {
            newLevel = Math.min(100, level + increased);
        } else {
            newLevel = Math.max(0, level - increased);
        }
        // The window restarts only when the level changes, so partial intervals keep adding up
        // until a step happens.
        if (level != newLevel){
            level = newLevel;
            windowStartMs = System.currentTimeMillis();
        }
        return newLevel;
    }

}
