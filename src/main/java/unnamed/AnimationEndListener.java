/*
 * Listens to a ViewPropertyAnimator running on a RecyclerView item view. When the animation ends,
 * it clears itself from the animator, reports the holder to the AnimationHost and removes it from
 * the host's appearing set (mode 0) or disappearing set (mode 1). It then asks the host to
 * dispatch pending work. Which constructor is called fixes the mode: animator before view gives
 * mode 0, view before animator gives mode 1.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    // Selects which of the host's animation sets this listener reports to
    public final int mode;
    public final AnimationHost host;
    public final RecyclerView.ViewHolder target;
    public final View view;
    public final ViewPropertyAnimator animator;

    public AnimationEndListener(AnimationHost animationHost, RecyclerView.ViewHolder baseViewHolder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.mode = 0;
        this.host = animationHost;
        this.target = baseViewHolder;
        this.animator = viewPropertyAnimator;
        this.view = view;
    }

    private final void onFadeEnd(Animator animator) {
    }

    private final void onFadeStart(Animator animator) {
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationCancel(Animator animator) {
        // Only mode 1 restores full alpha on cancel, so a cancelled view is not left partly faded;
        // mode 0 keeps the default behaviour.
        switch (this.mode) {
            case 1:
                this.view.setAlpha(1.0f);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // A view's ViewPropertyAnimator is reused across animations, so the listener is
                // cleared before the animator can report a later animation here.
                this.animator.setListener(null);
                this.view.setAlpha(1.0f);
                this.host.onHolderFinished(this.target);
                this.host.appearing.remove(this.target);
                // Runs last, after the holder has been reported and removed from the set.
                this.host.dispatchPending();
                return;
            default:
                // Unlike mode 0, alpha is not reset here; only a cancel restores it.
                this.animator.setListener(null);
                this.host.onHolderFinished(this.target);
                this.host.disappearing.remove(this.target);
                this.host.dispatchPending();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
        }
    }

    public AnimationEndListener(AnimationHost animationHost, RecyclerView.ViewHolder baseViewHolder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        this.mode = 1;
        this.host = animationHost;
        this.target = baseViewHolder;
        this.view = view;
        this.animator = viewPropertyAnimator;
    }
}
