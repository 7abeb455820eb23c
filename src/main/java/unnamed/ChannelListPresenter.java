/*
 * Presenter that hands a list of channels to its ChannelListView target.
 */
package unnamed;

import java.util.ArrayList;

public final class ChannelListPresenter extends PresenterBase {
    public ChannelListPresenter(BaseMessage obj) {
        super(obj);
    }

    public final void submitList(ArrayList list) {
        // ensureInit runs before target is read, and the cast throws ClassCastException if target
        // is not a ChannelListView.
        ensureInit();
        ChannelListView channelListView = (ChannelListView) this.target;
        channelListView.showChannels(list);
    }
}
