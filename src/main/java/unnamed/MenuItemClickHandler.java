/*
 * Handles clicks in a popup menu for a guide entry by dispatching on the item id to the host
 * fragment: a reminder toggle, a download, the recording editor, a background coroutine task, or
 * player readiness. The handler is built with the fragment, the clicked entry, its channel and
 * three maps, and each map feeds a different action. Nothing runs once the fragment has no view,
 * and when the importJobs flag is off the fragment is dismissed instead.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.Map;

public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        BaseBrowseFragment fragment = this.host;
        boolean result = true;
        // A fragment that no longer has a view reports the click as not handled.
        if(fragment.getView() == null) {
            result = false;
        }
        else {
            if(!FeatureFlags.importJobs) {
                MainNavigationKt.dismissFragment(fragment);
                return false;
            }
            // Ids 1, 2 and 4 need an entry. When there is none, nothing runs, but result stays
            // true, so the click still counts as handled.
            int itemId = menuItem.getItemId();
            if(itemId == 1) {
                if(this.menuEntry != null) {
                    fragment.toggleReminder(this.arguments, this.menuArgs, this.menuEntry);
                    result = true;
                }
            }
            else if(itemId == 2) {
                if(this.menuEntry != null) {
                    fragment.handleDownload(this.argsMap, this.menuArgs, this.menuEntry, false);
                    result = true;
                }
            }
            else if(itemId == 3) {
                Long channelId = this.menuArgs.id;
                ChannelForTvGuide menuArgs = this.menuArgs;
                ContentItem menuRequest = this.menuEntry;
                String displayName = menuArgs.displayName;
                // With no entry, the editor opens with an empty title and start and end times of
                // 0. menuArgs must be non-null, because its id and name are read without a check.
                String title = menuRequest == null ? null : menuRequest.title;
                long startTime = menuRequest == null ? 0L : menuRequest.startEpochSeconds;
                long endTime = menuRequest == null ? 0L : menuRequest.stopEpochSeconds;
                MainScreenNavigation.openRecordingEditor(fragment, channelId, displayName, (title == null ? "" : title), startTime, endTime, null);
                result = true;
            }
            else if(itemId == 4) {
                if(this.menuEntry != null) {
                    if(!FeatureFlags.importJobs) {
                        MainNavigationKt.dismissFragment(fragment);
                        return true;
                    }
                    // Starts a SuspendTaskLambda in the scope that FeatureFlags gives for the
                    // fragment, passing the extras map together with the entry and the channel.
                    CoroutineLauncher.launch(FeatureFlags.scopeFor(fragment), null, 0, new SuspendTaskLambda(fragment, this.extras, this.menuArgs, this.menuEntry, null, 21), 3);
                    result = true;
                }
            }
            else if(itemId == 5) {
                fragment.onPlayerReady();
                result = true;
            }
            else {
                result = false;
            }
        }
        return result;
    }

    public MenuItemClickHandler(BaseBrowseFragment host, ContentItem menuEntry, ChannelForTvGuide menuArgs, Map arguments, Map argsMap, Map extras) {
        this.host = host;
        this.menuEntry = menuEntry;
        this.menuArgs = menuArgs;
        this.arguments = arguments;
        this.argsMap = argsMap;
        this.extras = extras;
    }

    public final Map arguments;
    public final Map argsMap;
    public final Map extras;
    public final BaseBrowseFragment host;
    public final ChannelForTvGuide menuArgs;
    public final ContentItem menuEntry;
}
