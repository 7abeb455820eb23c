package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;
import ar.zalvilin.tv.tvguide.ui.TimeMarksRecyclerView;

import com.jkqyt.tivi.R;

/**
 * The TV guide's channels screen: the header with the logo, title and subtitle, the time marks row
 * over the channel rows, the text shown when the group has no channels and the loading indicator;
 * with no playlist the search field, its filter and the key panel stand in for the header; the
 * group list, the groups overlay and the side panel with the start and end buttons.
 */
public final class TvGuideChannelsBinding implements ViewBinding {
    public final BrowseFrameLayout rootView;
    public final TimeMarksRecyclerView timeMarks;
    public final CustomVerticalGridView channelList;
    public final TextView emptyView;
    public final View loadingView;
    public final ImageView logoView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView searchView;
    public final EditText filterInput;
    public final ImageView filterClear;
    public final View keyPanel;
    public final RecyclerView groupList;
    public final View groupsOverlay;
    public final View sidePanel;
    public final Button startButton;
    public final Button endButton;

    public TvGuideChannelsBinding(BrowseFrameLayout rootView, TimeMarksRecyclerView timeMarks,
            CustomVerticalGridView channelList, TextView emptyView, View loadingView, ImageView logoView,
            TextView titleView, TextView subtitleView, TextView searchView, EditText filterInput,
            ImageView filterClear, View keyPanel, RecyclerView groupList, View groupsOverlay, View sidePanel,
            Button startButton, Button endButton) {
        this.rootView = rootView;
        this.timeMarks = timeMarks;
        this.channelList = channelList;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.logoView = logoView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.searchView = searchView;
        this.filterInput = filterInput;
        this.filterClear = filterClear;
        this.keyPanel = keyPanel;
        this.groupList = groupList;
        this.groupsOverlay = groupsOverlay;
        this.sidePanel = sidePanel;
        this.startButton = startButton;
        this.endButton = endButton;
    }

    @Override
    public BrowseFrameLayout getRoot() {
        return rootView;
    }

    /** Fails with the resource name of the first required view that the layout lacks. */
    public static TvGuideChannelsBinding bind(View view) {
        int[] ids = {R.id.time_marks, R.id.channel_list, R.id.empty_view, R.id.loading_view, R.id.logo_view,
                R.id.title_view, R.id.subtitle_view, R.id.search_view, R.id.filter_input, R.id.filter_clear,
                R.id.key_panel, R.id.group_list, R.id.groups_overlay, R.id.side_panel, R.id.start_button,
                R.id.end_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new TvGuideChannelsBinding((BrowseFrameLayout) view, (TimeMarksRecyclerView) views[0],
                (CustomVerticalGridView) views[1], (TextView) views[2], views[3], (ImageView) views[4],
                (TextView) views[5], (TextView) views[6], (TextView) views[7], (EditText) views[8],
                (ImageView) views[9], views[10], (RecyclerView) views[11], views[12], views[13],
                (Button) views[14], (Button) views[15]);
    }
}
