package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Ends the action-mode bar's fade-out (MultiTypeWrapper.onDestroyActionMode, kind 2): the bar is
 * hidden, its popup dismissed or its parent's insets asked for again, and the animation let go.
 */
public final class ActionModeFadeListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final MultiTypeWrapper wrapper;

    public ActionModeFadeListener(int kind, MultiTypeWrapper wrapper) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public void onAnimationEnd(View view) {
        DialogCallback state = (DialogCallback) wrapper.second;
        state.anchor.setVisibility(View.GONE);
        if (state.pendingHide != null) {
            state.pendingHide.dismiss();
        } else if (state.anchor.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) state.anchor.getParent());
        }
        if (state.animator != null) {
            state.animator.setListener(null);
        }
        state.animator = null;
        if (state.actionView != null) {
            ViewCompat.requestApplyInsets(state.actionView);
        }
    }
}
