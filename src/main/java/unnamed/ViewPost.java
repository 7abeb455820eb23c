package unnamed;

import android.view.View;

import androidx.leanback.widget.HorizontalGridView;

/**
 * Work posted to a view so it runs after the current layout or focus pass; kind picks it.
 * Kind 1 (the player's channel search, SeekTask): the results grid was moved to its first item
 * with child-layout animation off, and it is turned back on once the controls are shown. Kind 6
 * (a TV guide row's focus change, FocusStateListener): the guide records the view of its list
 * that holds the focus when the change settles (null once the focus has left the list), which is
 * what its selection swap (ResumeDispatcher 23) waits for. Kind 0 (PlayerCallback op 0, the player's
 * audio sink handed over) names an audio sink where a view is expected; no reading, it does nothing.
 */
public final class ViewPost implements Runnable {
    public final Object owner;
    public final Object target;
    public final Object subject;
    public final int kind;

    public ViewPost(Object owner, Object target, Object subject, int kind) {
        this.owner = owner;
        this.target = target;
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                PlayerControlsBinding controls = (PlayerControlsBinding) subject;
                ((HorizontalGridView) controls.channelGrid).setAnimateChildLayout(true);
                return;
            }
            case 6: {
                TvGuideChannelsFragment fragment = (TvGuideChannelsFragment) target;
                TvGuideChannelsBinding binding = fragment.cachedBinding;
                if (binding != null) {
                    fragment.focusedView = binding.channelList.findFocus();
                }
                return;
            }
            default:
                return;
        }
    }
}
