package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideLayoutListener implements TransitionListener {

    public final PlayerFragment host;

    public final boolean keepVisible;

    public final ConstraintLayout layout;

    public HideLayoutListener(PlayerFragment playerFragment, boolean z, ConstraintLayout constraintLayout) {
        this.host = playerFragment;
        this.keepVisible = z;
        this.layout = constraintLayout;
    }

    @Override
    public final void onPause(Animator2 animator) {
    }

    @Override
    public final void onEnd(Animator2 animator) {
        // The layout is hidden (8 is View.GONE) only when a surface view exists and hiding was not
        // suppressed.
        if (this.host.surfaceView != null && !this.keepVisible) {
            this.layout.setVisibility(8);
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
        throw null;
    }

    @Override
    public final void onEnd(Animator2 animator, boolean z) {
        // The boolean is ignored; both end callbacks behave the same.
        this.onEnd(animator);
    }
}
