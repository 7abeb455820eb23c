/*
 * Animator listener whose start, end and cancel callbacks do nothing in mode 1 and otherwise pass
 * through to the AnimatorListenerAdapter versions.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ConditionalAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Fixed at construction; only the value 1 is treated specially, and every other value behaves
     * the same way.
     */
    public final int mode;

    public ConditionalAnimatorListener(int mode) {
        this.mode = mode;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Mode 1 returns before the adapter call, so the cancel event is not forwarded; the end
        // and start callbacks repeat this same switch.
        switch (this.mode) {
            case 1:
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1:
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1:
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
