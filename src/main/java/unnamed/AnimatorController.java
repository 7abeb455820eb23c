package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Fade driver of an overlay drawn by a view: the animator runs the overlay's alpha between 0 and
 * 1, and {@link AnimationLayerListener} settles the state when a fade ends (0 faded out, 2 shown).
 */
public final class AnimatorController {
    public final ValueAnimator animator;
    public final View view;
    public int state;
    public int fadeState;

    public AnimatorController(View view) {
        this.view = view;
        this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator.addListener(new AnimationLayerListener(this));
    }

    /** A finished fade-out leaves nothing to draw; the view is redrawn without the overlay. */
    public void finishFade(int fadeState) {
        this.fadeState = fadeState;
        view.invalidate();
    }
}
