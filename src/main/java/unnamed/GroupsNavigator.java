package unnamed;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import kotlin.Pair;

/**
 * Opens a playlist's channel groups screen (ChannelGroupsFragment) from a settings panel, as the
 * group settings' "Manage groups" entry does. No file held this; reading from its one caller: the
 * screen goes to the panel's host (the parent FragmentHost, as the panel's other entries navigate),
 * with GroupState(playlistId, subScreen); subScreen gives the title its second part, as the movie
 * and series group screens mark theirs. Without a FragmentHost parent nothing opens.
 */
public final class GroupsNavigator {
    private GroupsNavigator() {
    }

    public static void openManageGroups(Fragment fragment, long playlistId, boolean subScreen) {
        Fragment parent = fragment.getParentFragment();
        if (!(parent instanceof FragmentHost)) {
            return;
        }
        ChannelGroupsFragment groups = new ChannelGroupsFragment();
        groups.setArguments(BundleKt.bundleOf(new Pair("args", new GroupState(playlistId, subScreen))));
        ((FragmentHost) parent).navigateTo(groups);
    }
}
