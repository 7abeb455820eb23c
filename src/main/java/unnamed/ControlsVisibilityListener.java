package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;

/**
 * Ends the player's overlay reveal (PlayerOverlayRevealCoroutine): once a hide has faded the
 * overlay and the controls out, they leave the layout, as HideLayoutListener does for the player's
 * other layout. A reveal leaves them shown.
 */
public final class ControlsVisibilityListener extends AnimatorListenerAdapter {
    public final PlayerFragment host;
    public final boolean animateIn;
    public final CustomConstraintLayout overlayLayout;
    public final ConstraintLayout rootLayout;

    public ControlsVisibilityListener(PlayerFragment host, boolean animateIn,
            CustomConstraintLayout overlayLayout, ConstraintLayout rootLayout) {
        this.host = host;
        this.animateIn = animateIn;
        this.overlayLayout = overlayLayout;
        this.rootLayout = rootLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The player's view may be gone by the time the fade ends; then there is nothing to hide.
        if (host.getView() != null && !animateIn) {
            overlayLayout.setVisibility(View.GONE);
            rootLayout.setVisibility(View.GONE);
        }
    }
}
