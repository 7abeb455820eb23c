package unnamed;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

/**
 * Transitions of the main screen's navigation: kind 0 moves the rail to its new bounds when it
 * expands or collapses; kind 1 fades in a screen that comes back from the back stack.
 */
public final class NavTransition extends TransitionSet {
    public final int kind;

    public NavTransition(int kind) {
        this.kind = kind;
        if (kind == 0) {
            addTransition(new ChangeBounds());
        } else {
            addTransition(new Fade(Fade.IN));
        }
    }
}
