/*
 * Forwards animation calls to a view's ViewPropertyAnimator while holding the view only weakly, so
 * the wrapper does not keep it alive. Each method first resolves the reference and does nothing
 * once the view is gone.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {

    public final WeakReference viewRef;

    public ViewAnimatorWrapper(View view) {
        viewRef = new WeakReference(view);
    }

    public final void cancel() {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration(long j) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().setDuration(j);
        }
    }

    public final void translationY(float f) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().translationY(f);
        }
    }

    public final void alpha(float f) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().alpha(f);
        }
    }

    public final void setListener(AnimationListener animationListener) {
        View view = (View) viewRef.get();
        if (view != null) {
            // A non-null listener is adapted, together with the view, into an
            // AnimatorCallbackAdapter; null clears any listener on the animator.
            if (animationListener != null) {
                view.animate().setListener(new AnimatorCallbackAdapter(animationListener, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }
}
