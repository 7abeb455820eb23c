package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView;
import ar.zalvilin.tv.player.ui.CustomPlayerControlView;

/**
 * The control panel of one player (PlayerFragment.getControls): the playback controls of its
 * player view, the channel strip and the programme strip under them. The focus search of the
 * panel (FocusSearchAdapter case 2) moves between these three. Above the strips the header names
 * the selected item (title and subtitle text), below them the footer holds the search summary and
 * its "nothing found" text; the audio-only sign shows while the stream has no picture. Every field
 * is final and set once.
 */
public final class PlayerControlsBinding implements ViewBinding {
    public final View root;
    public final CustomPlayerControlView playerControls;
    public final HorizontalGridView channelGrid;
    public final CustomHorizontalGridView timeGrid;
    public final View header;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View footer;
    public final TextView summaryText;
    public final TextView emptyView;
    public final View audioOnlyView;
    public final SubtitleBinding subtitleBinding;
    /** What the panel follows beside the stream (an EpgState while it is at a programme of the guide). */
    public final State state = new State();

    public PlayerControlsBinding(View root, CustomPlayerControlView playerControls, HorizontalGridView channelGrid,
            CustomHorizontalGridView timeGrid, View header, TextView titleText, TextView subtitleText, View footer,
            TextView summaryText, TextView emptyView, View audioOnlyView, SubtitleBinding subtitleBinding) {
        this.root = root;
        this.playerControls = playerControls;
        this.channelGrid = channelGrid;
        this.timeGrid = timeGrid;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footer = footer;
        this.summaryText = summaryText;
        this.emptyView = emptyView;
        this.audioOnlyView = audioOnlyView;
        this.subtitleBinding = subtitleBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The panel's state as a flow, null while it follows nothing. */
    public static final class State {
        public final MutableStateFlow<Object> flow = StateFlowKt.MutableStateFlow(null);
    }
}
