package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The end of the players' layout animation that ViewRevealRunnable starts. While it ran, the
 * placeholder (R.id.player_selected) stood in the selected player's slot of the arrangement; now
 * the selected player takes that slot for real, the other players show again, the lift is dropped
 * and keys move the players again. After a switch of the multi-view mode the focus goes back to
 * the host. keepLayout is PlayerHostFragment.animate's skipAnimation (no call sets it): the players
 * are then left where the animation put them.
 */
public final class RevealEndListener extends AnimatorListenerAdapter {
    public final PlayerHostFragment host;
    public final boolean keepLayout;
    public final boolean modeChanged;

    public RevealEndListener(PlayerHostFragment host, boolean keepLayout, boolean modeChanged) {
        this.host = host;
        this.keepLayout = keepLayout;
        this.modeChanged = modeChanged;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The screen may have gone while the animation ran.
        if (this.host.getView() == null) {
            return;
        }
        if (!this.keepLayout) {
            this.host.animateOverlays(false, false);
        }
        this.host.setOtherPlayersVisible(true);
        this.host.getBinding().playersLayout.setElevation(0.0f);
        this.host.setInputBlocked(false);
        if (this.modeChanged) {
            this.host.onRequestFocus();
        }
    }
}
