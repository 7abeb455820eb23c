package unnamed;

import android.animation.ValueAnimator;

/**
 * A fade run by one animator, and where it stands: 1 while fading in, 2 once shown, 3 while fading
 * out (TaskRunnable3 type 10 starts the fade-out from 1 or 2).
 */
public final class FadeController {
    public final ValueAnimator animator;
    public int state;

    public FadeController(ValueAnimator animator) {
        this.animator = animator;
    }
}
