package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ar.zalvilin.tv.base.ui.view.FlashingFrameView;

/**
 * Listens to a frame's endless flash: stopping it cancels the animation wherever the alpha was, so
 * the frame is put back to full alpha and the next flash starts clean.
 */
public final class FlashingListener extends AnimatorListenerAdapter {
    public final FlashingFrameView view;

    public FlashingListener(FlashingFrameView view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.setAlpha(1.0f);
    }
}
