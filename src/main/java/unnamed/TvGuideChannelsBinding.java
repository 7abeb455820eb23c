package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;
import ar.zalvilin.tv.tvguide.ui.TimeMarksRecyclerView;

import com.jkqyt.tivi.R;

/**
 * The TV guide's channels screen: the time marks row over the channel rows, the text shown when the
 * group has no channels and the loading indicator.
 */
public final class TvGuideChannelsBinding implements ViewBinding {
    public final BrowseFrameLayout rootView;
    public final TimeMarksRecyclerView timeMarks;
    public final CustomVerticalGridView channelList;
    public final TextView emptyView;
    public final View loadingView;

    public TvGuideChannelsBinding(BrowseFrameLayout rootView, TimeMarksRecyclerView timeMarks,
            CustomVerticalGridView channelList, TextView emptyView, View loadingView) {
        this.rootView = rootView;
        this.timeMarks = timeMarks;
        this.channelList = channelList;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public BrowseFrameLayout getRoot() {
        return rootView;
    }

    /** Fails with the resource name of the first required view that the layout lacks. */
    public static TvGuideChannelsBinding bind(View view) {
        int id = R.id.time_marks;
        TimeMarksRecyclerView timeMarks = (TimeMarksRecyclerView) ViewFinder.findChildViewById(view, id);
        if (timeMarks != null) {
            id = R.id.channel_list;
            CustomVerticalGridView channelList = (CustomVerticalGridView) ViewFinder.findChildViewById(view, id);
            if (channelList != null) {
                id = R.id.empty_view;
                TextView emptyView = (TextView) ViewFinder.findChildViewById(view, id);
                if (emptyView != null) {
                    id = R.id.loading_view;
                    View loadingView = ViewFinder.findChildViewById(view, id);
                    if (loadingView != null) {
                        return new TvGuideChannelsBinding((BrowseFrameLayout) view, timeMarks, channelList, emptyView, loadingView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
