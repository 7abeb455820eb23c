/*
 * Reacts to an animator's lifecycle in one of two ways, chosen by the constructor used. For an
 * AnimatorController, it records cancellation and, when the animation ends normally, sets the
 * controller's state from the final animated value. For a View, it adds a hardware layer at start
 * when the view has overlapping rendering and no layer yet, and removes that layer at end. The
 * single boolean field has a different meaning in each mode.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener with two modes: it tracks cancellation for an
 * AnimatorController, or it puts a hardware layer on a View for the
 * duration of the animation and removes it again when the animation ends.
 */
public final class AnimationLayerListener extends AnimatorListenerAdapter {

    /**
     * In mode 0 it means the animation was cancelled; in mode 1 it means onAnimationStart added
     * the layer that onAnimationEnd must remove.
     */
    public boolean cancelled;
    public final Object target;
    public final int kind; // 0: AnimatorController, 1: View

    public AnimationLayerListener(AnimatorController target) {
        this.kind = 0;
        this.target = target;
        cancelled = false;
    }

    public AnimationLayerListener(View target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            // Only mode 0 tracks cancellation; a cancelled animation still receives
            // onAnimationEnd, which reads this flag.
            case 0 -> cancelled = true;
            default -> super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0 -> {
                AnimatorController controller = ((AnimatorController) target);
                if (cancelled) {
                    // Clears the flag so a later run of the same animator is handled normally, and
                    // skips the state change for this cancelled run.
                    cancelled = false;
                } else if (((Float) controller.animator.getAnimatedValue()) == 0.0f) {
                    controller.state = 0;
                    controller.finishFade(0);
                } else {
                    controller.state = 2;
                    controller.view.invalidate();
                }
            }
            default -> {
                View view = (View) target;
                // Removes only a layer this listener added, so a layer type the view already had
                // stays untouched.
                if (cancelled) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                }
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 1 -> {
                var view = ((View) target);
                boolean disabled = false;
                // Only a view with overlapping rendering and no current layer gets one, and the
                // flag records that the layer was added here.
                if (view.hasOverlappingRendering() && view.getLayerType() == View.LAYER_TYPE_NONE) {
                    disabled = true;
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                cancelled = disabled;
            }
            default ->
                    super.onAnimationStart(animation);
        }
    }
}
