/*
 * Transition listener whose effect comes only from onTransitionEnd, which acts according to kind.
 * Kind 0 runs the target as a Runnable; any other kind clears the transitionListener on the
 * service of the target ServiceHolder. The start, cancel, pause and resume callbacks do nothing
 * with the transition.
 */
package unnamed;

import android.transition.Transition;

public final class TransitionCallback implements Transition.TransitionListener {
    public final int kind;
    public final Object target;

    public TransitionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
        int k = this.kind;
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        // The target must match kind, a Runnable for 0 and a ServiceHolder otherwise, or the cast
        // throws ClassCastException.
        if (this.kind != 0) {
            ((ServiceHolder) this.target).service.transitionListener = null;
        } else {
            ((Runnable) this.target).run();
        }
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionCancel(Transition transition) {
        int k = this.kind;
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionPause(Transition transition) {
        int k = this.kind;
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionResume(Transition transition) {
        int k = this.kind;
    }

    private final void handleStart(Transition transition) {
    }

    private final void handleCancel(Transition transition) {
    }

    private final void handlePause(Transition transition) {
    }

    private final void handleResume(Transition transition) {
    }

    private final void handleEnd(Transition transition) {
    }

    private final void handleMove(Transition transition) {
    }

    private final void handleBounds(Transition transition) {
    }

    private final void handleFinish(Transition transition) {
    }
}
