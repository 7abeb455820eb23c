package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The show and hide of a panel of the player's controls (ClickDispatcher 11: the button id017b
 * starts the first, id017a the second): the panel fades in or out. prepare ends what still runs,
 * so a new click starts from where the panel stands.
 */
public final class AnimatorPair {
    public final ObjectAnimator firstAnimator;
    public final ObjectAnimator secondAnimator;

    public AnimatorPair(View panel) {
        this.firstAnimator = ObjectAnimator.ofFloat(panel, View.ALPHA, 0f, 1f);
        this.secondAnimator = ObjectAnimator.ofFloat(panel, View.ALPHA, 1f, 0f);
    }

    public final void prepare() {
        firstAnimator.cancel();
        secondAnimator.cancel();
    }
}
