/*
 * Binds the main screen's inflated layout to typed fields. inflate builds the view tree from
 * home_main, then bind looks up fifteen child views by id, casts them and wraps the seven button
 * views with NavButton.bind. The binding only holds references, which the constructor sets once,
 * so callers read the fields after inflate or bind returns. bind is the one place that pairs each
 * id with its field, so the id array and the constructor's argument order must stay matched.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

/**
 * Views of the main screen (layout home_main): the navigation rail with its seven buttons, the
 * content container, and the views that show only while the rail is expanded.
 */
public final class MainBinding implements ViewBinding {
    public final BrowseFrameLayout root;
    /** The rail; shifted by margins when it expands. */
    public final FrameLayout navRoot;
    public final CustomTextView navHeader;
    public final View navDrawer;
    /** Holds the buttons; focused when no button belongs to the current screen. */
    public final LinearLayout navPadding;
    /** The content container, anchored to the end of the rail's collapsed or expanded width. */
    public final FrameLayout navContainer;
    public final View playerContainer;
    public final View guideView;
    public final View fragmentHost;
    public final NavButton navSearch;
    public final NavButton navTvGuide;
    public final NavButton navMovies;
    public final NavButton navSeries;
    public final NavButton navRecordings;
    public final NavButton navMyList;
    public final NavButton navSettings;

    public MainBinding(BrowseFrameLayout root, FrameLayout navRoot, CustomTextView navHeader, View navDrawer,
            LinearLayout navPadding, FrameLayout navContainer, View playerContainer, View guideView,
            View fragmentHost, NavButton navSearch, NavButton navTvGuide, NavButton navMovies,
            NavButton navSeries, NavButton navRecordings, NavButton navMyList, NavButton navSettings) {
        this.root = root;
        this.navRoot = navRoot;
        this.navHeader = navHeader;
        this.navDrawer = navDrawer;
        this.navPadding = navPadding;
        this.navContainer = navContainer;
        this.playerContainer = playerContainer;
        this.guideView = guideView;
        this.fragmentHost = fragmentHost;
        this.navSearch = navSearch;
        this.navTvGuide = navTvGuide;
        this.navMovies = navMovies;
        this.navSeries = navSeries;
        this.navRecordings = navRecordings;
        this.navMyList = navMyList;
        this.navSettings = navSettings;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching it lets the root take the parent's layout params. The
        // view is added below only when asked, and then parent must not be null.
        View view = inflater.inflate(R.layout.home_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Views are looked up in layout order; the error names the first one missing. */
    public static MainBinding bind(View rootView) {
        // Each position here is the views index used below. 0 to 7 feed navRoot through
        // fragmentHost, and 8 to 14 feed the buttons from navSearch to navSettings in that order,
        // so reordering one side without the other binds the wrong view.
        int[] ids = {R.id.home_nav_root, R.id.home_nav_header, R.id.home_nav_drawer, R.id.home_nav_padding,
                R.id.home_nav_container, R.id.home_player_container, R.id.home_guide_view, R.id.home_fragment_host,
                R.id.id0213, R.id.id0216, R.id.id0210, R.id.id0214, R.id.id0212, R.id.id0211, R.id.id0215};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.find(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first id not found, so the message names only that one and
                // the binding is not built.
                Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
                return null;
            }
        }
        // rootView itself becomes root and must be a BrowseFrameLayout, or this cast throws
        // ClassCastException.
        return new MainBinding((BrowseFrameLayout) rootView, (FrameLayout) views[0], (CustomTextView) views[1],
                views[2], (LinearLayout) views[3], (FrameLayout) views[4], views[5], views[6], views[7],
                NavButton.bind(views[8]), NavButton.bind(views[9]), NavButton.bind(views[10]),
                NavButton.bind(views[11]), NavButton.bind(views[12]), NavButton.bind(views[13]),
                NavButton.bind(views[14]));
    }

    @Override
    public BrowseFrameLayout getRoot() {
        return root;
    }
}
