package unnamed;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

/**
 * Moves a progress bar from one value to another as the animation's fraction runs from 0 to 1.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBar bar;
    public final int fromProgress;
    public final int toProgress;

    public ProgressUpdateListener(ProgressBar bar, int fromProgress, int toProgress) {
        this.bar = bar;
        this.fromProgress = fromProgress;
        this.toProgress = toProgress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        bar.setProgress(fromProgress + Math.round((toProgress - fromProgress) * fraction));
    }
}
