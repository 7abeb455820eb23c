/*
 * Builds a clock at construction whose last-tick and start times share one elapsedRealtime
 * reading, and creates a main-looper handler lazily on demand. shouldInitialize always returns
 * false.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

public final class ClockHandler extends Initializable {

    public MainHandler handler;

    public boolean enabled;

    public final ClockState clock;

    public final TaskPool startupTask;

    public final TickRunnable tickRunnable;

    public ClockHandler(TaskQueue2 queue) {
        super(queue);
        this.enabled = true;
        TickRunnable callback = new TickRunnable(4, this);
        this.tickRunnable = callback;
        ClockState state = new ClockState();
        state.owner = this;
        state.handler = new ClockCallback(state, (TaskQueue2) this.queue, 0);
        state.lastTick = SystemClock.elapsedRealtime();
        // startTime copies lastTick, so elapsed time since start is zero at construction.
        state.startTime = state.lastTick;
        this.clock = state;
        this.startupTask = new TaskPool(this);
    }

    public final void ensureHandler() {
        this.dispatchPending();
        // Pending work is dispatched on every call; the handler is created only once, and later
        // calls reuse it.
        if (this.handler != null) return;
        Looper looper = Looper.getMainLooper();
        MainHandler newHandler = new MainHandler(looper, 2);
        this.handler = newHandler;
    }

    @Override
    public final boolean shouldInitialize() {
        return false;
    }
}
