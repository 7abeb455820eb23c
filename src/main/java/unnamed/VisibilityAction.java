/*
 * Calls DelayCoroutine.suppressLayout on a scene root ViewGroup in response to transition
 * callbacks. restore() passes true, while run(), captureValues() and onTransitionEnd() pass false.
 * onTransitionEnd sets the canceled flag, which stops later captureValues calls from repeating the
 * false call. Every switch on classId runs identical code in both branches, so its value does not
 * change what happens.
 */
package unnamed;

import android.view.ViewGroup;

public final class VisibilityAction extends PlayerEventAdapter {
    public final int classId;
    public boolean canceled;
    public final ViewGroup sceneRoot;

    public VisibilityAction(ViewGroup viewGroup, int classId) {
        this.classId = classId;
        this.canceled = false;
        this.sceneRoot = viewGroup;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                DelayCoroutine.suppressLayout(this.sceneRoot, false);
                return;
            default:
                DelayCoroutine.suppressLayout(this.sceneRoot, false);
                return;
        }
    }

    @Override
    public final void captureValues(FragmentBuilder transitionValues) {
        switch (this.classId) {
            case 0:
                // Once onTransitionEnd has set canceled, the false call has already been made
                // there, so only the registration below still happens.
                if (!this.canceled) {
                    DelayCoroutine.suppressLayout(this.sceneRoot, false);
                }
                transitionValues.register(this);
                return;
            default:
                if (!this.canceled) {
                    DelayCoroutine.suppressLayout(this.sceneRoot, false);
                }
                transitionValues.register(this);
                return;
        }
    }

    @Override
    public final void onTransitionEnd(FragmentBuilder transition) {
        switch (this.classId) {
            case 0:
                DelayCoroutine.suppressLayout(this.sceneRoot, false);
                // Set after the call so that every later captureValues skips its own
                // suppressLayout call.
                this.canceled = true;
                return;
            default:
                DelayCoroutine.suppressLayout(this.sceneRoot, false);
                this.canceled = true;
                return;
        }
    }

    @Override
    public final void restore() {
        switch (this.classId) {
            case 0:
                // The only place true is passed; a later run, captureValues before cancellation,
                // or onTransitionEnd passes false again.
                DelayCoroutine.suppressLayout(this.sceneRoot, true);
                return;
            default:
                DelayCoroutine.suppressLayout(this.sceneRoot, true);
                return;
        }
    }
}
