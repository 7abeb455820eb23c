/*
 * Transition listener whose behaviour depends on kind and two stored objects. For kind 0, first is
 * a View and second an ArrayList of Views: when the transition ends, the listener removes itself,
 * hides the first view and shows every view in the list. For other kinds, first is a
 * PlayerFragment and second a PlayerBinding, and on end the control view's transitionInProgress
 * flag is cleared when a field of the fragment is set. Several other callbacks are routed into the
 * start or end handlers.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;

import ar.zalvilin.tv.player.ui.CustomPlayerControlView;

import java.util.ArrayList;

public final class PlayerControlVisibilityAction
implements Transition.TransitionListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The parameter order differs from the field order: the first parameter becomes first and the
     * int becomes kind.
     */
    public PlayerControlVisibilityAction(Object object, int n, Object object2) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    private final void ignoreTransition(Transition transition) {}

    private final void discardTransition(Transition transition) {}

    private final void idle() {}

    private final void doNothing() {}

    private final void noOp() {}

    private final void skip() {}

    private final void dropTransition(Transition transition) {}

    @Override
    public final void ʽˈˋ() {
        int kind = this.kind;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        int kind = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (kind) {
            case 0: {
                // The listener removes itself first, so a reused transition does not run this code
                // again.
                transition.removeListener(this);
                ((View)firstValue).setVisibility(8);
                ArrayList arrayList = (ArrayList)secondValue;
                int n = arrayList.size();
                for (int i = 0; i < n; ++i) {
                    ((View)arrayList.get(i)).setVisibility(0);
                }
                return;
            }
            default:
                if (((PlayerFragment)firstValue).ˋʿᐧ != null) {
                    ((CustomPlayerControlView)((PlayerBinding)secondValue).controlView).transitionInProgress = false;
                }
                return;
        }
    }

    @Override
    public final void ᵨᵣ(Transition transition) {
        switch (this.kind) {
            case 0:
                // Both kinds treat this callback as an end, so the views still reach their final
                // visibility.
                this.onTransitionEnd(transition);
                return;
            default:
                this.onTransitionEnd(transition);
                return;
        }
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        switch (this.kind) {
            case 0: {
                // For kind 0, a start removes this listener and then adds it back, which
                // re-registers it on the transition.
                transition.removeListener(this);
                transition.addListener(this);
                return;
            }
            default:
                throw null;
        }
    }

    @Override
    public final void ᵵᵽ(Transition transition) {
        int kind = this.kind;
    }

    @Override
    public final void ᵷᵺʾᵖ(Transition transition) {
        switch (this.kind) {
            case 0:
                // Kind 0 treats this callback as a start, and other kinds ignore it.
                this.onTransitionStart(transition);
                return;
            default:
                return;
        }
    }

    @Override
    public final void ᵻˈᵦʼ() {
        int kind = this.kind;
    }
}
