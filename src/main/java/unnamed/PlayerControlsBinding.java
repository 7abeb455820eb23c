package unnamed;

import android.view.View;

import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView;
import ar.zalvilin.tv.player.ui.CustomPlayerControlView;

/**
 * The control panel of one player (PlayerFragment.getControls): the playback controls of its
 * player view, the channel strip and the programme strip under them. The focus search of the
 * panel (FocusSearchAdapter case 2) moves between these three. Every field is final and set once.
 */
public final class PlayerControlsBinding implements ViewBinding {
    public final View root;
    public final CustomPlayerControlView playerControls;
    public final HorizontalGridView channelGrid;
    public final CustomHorizontalGridView timeGrid;

    public PlayerControlsBinding(View root, CustomPlayerControlView playerControls, HorizontalGridView channelGrid,
            CustomHorizontalGridView timeGrid) {
        this.root = root;
        this.playerControls = playerControls;
        this.channelGrid = channelGrid;
        this.timeGrid = timeGrid;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
