package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a show or hide animation: a hidden view is taken out of the layout (kind 1, GONE) or only
 * made invisible (kind 0), and its alpha and scale are put back so the next show starts clean.
 */
public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final View view;
    public final boolean visible;

    public VisibilityAnimatorListener(int kind, View view, boolean visible) {
        this.kind = kind;
        this.view = view;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (visible) {
            return;
        }
        view.setVisibility(kind == 1 ? View.GONE : View.INVISIBLE);
        view.setAlpha(1.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }
}
