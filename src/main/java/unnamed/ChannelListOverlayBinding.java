package unnamed;

import android.view.View;

/**
 * The views of a channel list whose overlay SelectedStateCoroutine case 1 shows and hides. No
 * file of the tree inflates that screen; the reading is the case's own call.
 */
public final class ChannelListOverlayBinding {
    public final View overlay;

    public ChannelListOverlayBinding(View overlay) {
        this.overlay = overlay;
    }
}
