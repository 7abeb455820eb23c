package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

/**
 * Listens to the backdrop's pulse: it starts from full alpha, whatever a cancelled pulse left.
 */
public final class FadeListener extends AnimatorListenerAdapter {
    public final ImageView view;

    public FadeListener(ImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setAlpha(1.0f);
    }
}
