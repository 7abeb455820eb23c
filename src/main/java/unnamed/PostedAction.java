package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A settings screen's follow-up, posted on its view 100 ms after it has bound its rows again
 * (kind 7: ChannelSettingsFragment2, 13: GroupSettingsFragment): rows hidden or shown while
 * binding can take the focus away, so the list takes it back. Reading: no file shows the body.
 */
public final class PostedAction implements Runnable {
    public final Object owner;
    public final int kind;
    public final BasePreferenceFragment target;

    public PostedAction(Object owner, int kind, BasePreferenceFragment target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        RecyclerView list = target.getListView();
        if (list != null && target.isResumed() && !list.hasFocus()) {
            list.requestFocus();
        }
    }
}
