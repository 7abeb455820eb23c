/*
 * show() posts delayedShow after SHOW_DELAY_MS unless one is already queued or the bar is visible,
 * and cancels a pending hide; delayedShow stamps startTime as the bar appears. hide() cancels a
 * pending show, then either hides at once or posts delayedHide for what remains of
 * MIN_SHOW_TIME_MS. postedShow and postedHide record which runnable is queued, so neither is
 * posted twice and each can be cancelled.
 */
package ar.zalvilin.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Spinner that appears only when the work it stands for lasts longer than a short delay, and
 * once shown stays for a minimum time, so quick loads don't flash it.
 */
public class DelayedProgressBar extends ProgressBar {
    private static final long SHOW_DELAY_MS = 500L;
    private static final long MIN_SHOW_TIME_MS = 500L;

    /** True from show() until hide(), whether or not the delay has passed yet. */
    public boolean isShowing;
    /**
     * -1 while delayedShow has not made the bar visible; hide() reads it as never shown and hides
     * at once.
     */
    private long startTime = -1L;
    private boolean postedShow;
    private boolean postedHide;
    private final Runnable delayedShow = () -> {
        postedShow = false;
        startTime = System.currentTimeMillis();
        setVisibility(View.VISIBLE);
    };
    private final Runnable delayedHide = () -> {
        postedHide = false;
        startTime = -1L;
        setVisibility(View.GONE);
    };

    public DelayedProgressBar(Context context) {
        this(context, null);
    }

    public DelayedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public DelayedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void show(DelayedProgressBar bar) {
        bar.show();
    }

    public static void hide(DelayedProgressBar bar) {
        bar.hide();
    }

    public final void show() {
        isShowing = true;
        startTime = -1L;
        if (postedHide) {
            removeCallbacks(delayedHide);
            postedHide = false;
        }
        if (!postedShow && getVisibility() != View.VISIBLE) {
            postDelayed(delayedShow, SHOW_DELAY_MS);
            postedShow = true;
        }
    }

    public final void hide() {
        isShowing = false;
        if (postedShow) {
            removeCallbacks(delayedShow);
            postedShow = false;
        }
        long shownFor = System.currentTimeMillis() - startTime;
        // Example: shown at 1000 ms and hide() called at 1200 ms gives shownFor 200, so
        // delayedHide is posted for 300 ms more.
        if (startTime == -1L || shownFor >= MIN_SHOW_TIME_MS) {
            setVisibility(View.GONE);
            startTime = -1L;
        } else if (!postedHide) {
            postDelayed(delayedHide, MIN_SHOW_TIME_MS - shownFor);
            postedHide = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Queued runnables are dropped on detach and the flags cleared, so a later show() or
        // hide() posts afresh.
        removeCallbacks(delayedShow);
        removeCallbacks(delayedHide);
        postedShow = false;
        postedHide = false;
    }
}
