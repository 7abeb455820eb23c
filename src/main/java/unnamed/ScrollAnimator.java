package unnamed;

import android.widget.ListView;

/**
 * Scrolls a drop-down list while a touch rests near its edge: the posted frame task
 * (TaskRunnable3 type 1) scrolls the list by the ramp's speed each frame while running, starting
 * the ramp on the first frame and cancelling the list's own touch once.
 */
public abstract class ScrollAnimator {
    public final ScrollableView view;
    /** The list that is scrolled; the target view itself. */
    public final ListView listManager;
    public final VolumeRamp ramp = new VolumeRamp();
    public boolean running;
    public boolean needsStart;
    public boolean sendCancel;

    public ScrollAnimator(ScrollableView view) {
        this.view = view;
        this.listManager = view;
    }

    /** Whether the list can still scroll the way the ramp moves it. */
    public abstract boolean shouldContinue();
}
