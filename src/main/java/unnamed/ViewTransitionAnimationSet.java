/*
 * Wraps one animation and calls endViewTransition on the parent for the child once the animation
 * is over. That happens after the animation finishes and a pre-draw pass runs, or when a posted
 * check finds that no frame asked for a transformation since the previous check.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

public final class ViewTransitionAnimationSet extends AnimationSet implements Runnable {
    public final View child;
    public boolean ended;
    public boolean finished;
    public final ViewGroup parent;
    public boolean pending = true;

    public ViewTransitionAnimationSet(Animation animation, ViewGroup viewGroup, View view) {
        super(false);
        parent = viewGroup;
        child = view;
        addAnimation(animation);
        viewGroup.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation transformation) {
        // Each drawn frame sets pending again; run reads it to tell that the animation is still
        // being drawn.
        pending = true;
        if (ended) {
            // After the end, keep reporting more frames until run has ended the view transition.
            return !finished;
        }
        if (!super.getTransformation(currentTime, transformation)) {
            ended = true;
            OneShotPreDrawListener.add(parent, this);
        }
        return true;
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation transformation, float scale) {
        pending = true;
        if (ended) {
            return !finished;
        }
        if (!super.getTransformation(currentTime, transformation, scale)) {
            ended = true;
            OneShotPreDrawListener.add(parent, this);
        }
        return true;
    }

    @Override
    public final void run() {
        // Example: if no getTransformation call came since the last post, pending is still false,
        // so the transition ends; otherwise pending is cleared and checked again on the next post.
        if (ended || !pending) {
            parent.endViewTransition(child);
            finished = true;
            return;
        }
        pending = false;
        parent.post(this);
    }
}
