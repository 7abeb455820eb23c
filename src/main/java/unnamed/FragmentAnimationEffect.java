/*
 * Runs or cancels a view Animation on a fragment's view for one operation. Both paths reach the
 * OperationHolder through operation.result and report back through finishEffect. playAnimation
 * finishes at once when the operation says to skip. Otherwise it starts the animation, and for
 * transitionType 1 it wraps the animation so the parent ViewGroup keeps the view until an end
 * listener runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class FragmentAnimationEffect extends EffectBase {
    public final FragmentTransitionAnimator operation;

    public FragmentAnimationEffect(FragmentTransitionAnimator fragmentTransitionAnimator) {
        this.operation = fragmentTransitionAnimator;
    }

    @Override // unnamed.EffectBase
    public final void cancelEffect(ViewGroup viewGroup) {
        FragmentTransitionAnimator fragmentTransitionAnimator = this.operation;
        OperationHolder operationHolder = (OperationHolder) fragmentTransitionAnimator.result;
        View view = operationHolder.fragment.view;
        // Clearing the animation and ending the view transition releases a view the parent may
        // still be holding from a type 1 transition.
        view.clearAnimation();
        viewGroup.endViewTransition(view);
        operationHolder.finishEffect(this);
        if (ActivityRef.isLoggable(2)) {
            operationHolder.toString();
        }
    }

    @Override // unnamed.EffectBase
    public final void playAnimation(ViewGroup viewGroup) {
        FragmentTransitionAnimator fragmentTransitionAnimator = this.operation;
        OperationHolder operationHolder = (OperationHolder) fragmentTransitionAnimator.result;
        if (fragmentTransitionAnimator.shouldSkip()) {
            operationHolder.finishEffect(this);
            return;
        }
        Context context = viewGroup.getContext();
        View view = operationHolder.fragment.view;
        AnimationResult createTransitionAnimation = fragmentTransitionAnimator.createTransitionAnimation(context);
        if (createTransitionAnimation != null) {
            Animation animation = (Animation) createTransitionAnimation.animation;
            if (animation != null) {
                // For any type other than 1 the effect is reported finished right after the
                // animation starts, without waiting for it to end.
                if (operationHolder.transitionType != 1) {
                    view.startAnimation(animation);
                    operationHolder.finishEffect(this);
                    return;
                }
                // Type 1 keeps the view in the parent during the animation; completion goes
                // through AnimationEndListener2, which gets this effect, so finishEffect is not
                // called here.
                viewGroup.startViewTransition(view);
                Animation viewTransitionAnimationSet = new ViewTransitionAnimationSet(animation, viewGroup, view);
                viewTransitionAnimationSet.setAnimationListener(new AnimationEndListener2(operationHolder, viewGroup, view, this));
                view.startAnimation(viewTransitionAnimationSet);
                if (ActivityRef.isLoggable(2)) {
                    operationHolder.toString();
                }
                return;
            }
            // A result with no Animation, or no result at all below, is reported as an error and
            // nothing is started.
            Logger2.reportError("Required value was null.");
            return;
        }
        Logger2.reportError("Required value was null.");
    }
}
