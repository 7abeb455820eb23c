package unnamed;

import android.animation.Animator;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideLayoutListener implements Animator.AnimatorListener {

    public final PlayerFragment host;

    public final boolean keepVisible;

    public final ConstraintLayout layout;

    public HideLayoutListener(PlayerFragment playerFragment, boolean z, ConstraintLayout constraintLayout) {
        this.host = playerFragment;
        this.keepVisible = z;
        this.layout = constraintLayout;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The layout is hidden (8 is View.GONE) only while the player's view exists and hiding was
        // not suppressed.
        if (this.host.getView() != null && !this.keepVisible) {
            this.layout.setVisibility(8);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Nothing on start: the platform's animator calls this one, which the copied library's
        // never reached (its body was left as 'throw null').
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        // The boolean is ignored; both end callbacks behave the same.
        this.onAnimationEnd(animator);
    }
}
