package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.GuidedAction;

/**
 * A screen's follow-up posted on its view a little after a change, so the change has settled
 * before the screen reads it again. kind picks the follow-up; target is the screen it runs on.
 */
public final class DelayedRunnable2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object target;

    public DelayedRunnable2(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    /** The form the guided steps post (kind first); the flag picks nothing in the kinds here. */
    public DelayedRunnable2(int kind, Object owner, Object target, boolean flag) {
        this(owner, kind, target);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                // The channel-names editor was switched: its rows are built again, so the prefix
                // and suffix entries follow the switch.
                ((ChannelNameSettingsFragment) this.target).addChannelNamePreferences();
                return;
            case 4:
            case 6: {
                // The source name step (4) or ActionsStep (6) has settled: the action it selects
                // first (the text) opens for typing, so the keyboard is up without a click.
                AbstractDetailsFragment step = (AbstractDetailsFragment) this.target;
                GuidedAction action = step.findActionById(step.getDefaultSelectedId());
                if (action != null) {
                    step.openInEditMode(action);
                }
                return;
            }
            case 17:
            case 29: {
                // A VOD grid (VodGridFragment 17, VodGridFragment2 29) has set its position and
                // count texts: its view is laid out again once they have settled. Reading: no file
                // shows the grids' follow-up.
                View view = ((Fragment) this.target).getView();
                if (view != null) {
                    view.requestLayout();
                }
                return;
            }
            default:
                // The other screens' follow-ups are written with their screens.
                Logger2.error("Unhandled follow-up: " + this.kind);
                return;
        }
    }
}
