package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The TV guide as the main screen's navigation opens it (TvGuideFactory), past MainActivity's
 * AppPreferences read: its group list shows the playlist's groups from the app database, a chosen
 * group's channels become the guide's rows, and a group without channels shows the empty text.
 * A held OK key on a group row opens that group's options panel; MainActivity, which slides the
 * panel in (showSlidingPanel), can't start here, so the test takes the panel where it is handed over.
 */
@RunWith(RobolectricTestRunner.class)
public class TvGuideFragmentTest {

    @After
    public void dropDatabase() {
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    /** The channel names of the guide's rows once a list of count rows is shown. */
    private static List<String> awaitRows(TvGuideChannelsFragment channels, int count) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List rows = channels.channelData;
            if (rows != null && rows.size() == count && channels.getBinding().loadingView.getVisibility() == View.GONE) {
                for (Object row : rows) {
                    names.add(((ChannelRowModel) row).channel.name);
                }
                return names;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the guide never showed " + count + " rows: " + channels.channelData);
    }

    @Test
    public void guideListsGroupsAndTheChosenGroupsChannels() throws Exception {
        ChannelGroupsFragment2Test.storePlaylistWithTwoGroups();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        for (Object[] channel : new Object[][]{{5, "News One"}, {6, "News Two"}}) {
            sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                    + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time,"
                    + " last_group_type_id, last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                    + " VALUES (?, 1, ?, 'http://localhost/s', '', '', '', 0, 0, '', '', ?, 1, 0, 0, 0, 0, 0, 0, 0, '', '')",
                    new Object[]{channel[0], channel[1], channel[0]});
            sqlite.execSQL("INSERT INTO channel_group_links (channel_id, group_id) VALUES (?, 1)", new Object[]{channel[0]});
        }
        AppSettings.init(RuntimeEnvironment.getApplication());
        // Not made visible: a drawn row loads its programme slots, whose gap filling
        // (ProgramRepository.addTimeSlots) never ends here once the guard's checks have run (README).
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        activity.setTheme(R.style.style03ed);
        activity.getTheme().applyStyle(R.style.style04a0, false); // the default accent, as ThemedActivity adds it
        TvGuideFragment guide = TvGuideFactory.create(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide, "tv_guide").commitNow();

        ChannelGroupsFragment2 groups = guide.getGroupsFragment();
        assertEquals(List.of("Films", "News"), ChannelGroupsFragment2Test.awaitGroupNames(groups, 2));
        TvGuideChannelsFragment channels = guide.getChannelsFragment();

        // A chosen group goes to the guide's channels as the group list hands it on (onSelectionChanged).
        channels.getViewModel().selectGroup(groupRow(groups, "News"));
        assertEquals(List.of("News One", "News Two"), awaitRows(channels, 2));
        assertEquals(View.GONE, channels.getBinding().emptyView.getVisibility());

        // Films has no channels: the empty text shows.
        channels.getViewModel().selectGroup(groupRow(groups, "Films"));
        awaitRows(channels, 0);
        assertEquals(View.VISIBLE, channels.getBinding().emptyView.getVisibility());
    }

    /** The main screen's panel opener, where the guide hands over a panel (MainActivity can't start here). */
    @Implements(className = "unnamed.MainScreenNavigation")
    public static class PanelOpener {
        static SlidingFragment shown;

        @Implementation
        protected static void showSlidingPanel(Fragment fragment, SlidingFragment panel) {
            shown = panel;
        }
    }

    @Test
    @Config(shadows = PanelOpener.class, instrumentedPackages = "unnamed.MainScreenNavigation")
    public void heldOkOnAGroupOpensItsOptions() throws Exception {
        ChannelGroupsFragment2Test.storePlaylistWithTwoGroups();
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.style03ed);
        activity.getTheme().applyStyle(R.style.style04a0, false); // the default accent, as ThemedActivity adds it
        TvGuideFragment guide = TvGuideFactory.create(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide, "tv_guide").commitNow();
        ChannelGroupsFragment2 groups = guide.getGroupsFragment();
        assertEquals(List.of("Films", "News"), ChannelGroupsFragment2Test.awaitGroupNames(groups, 2));

        // The guide's groups side, as focus moving onto it shows it.
        guide.setUiMode(TvGuideFragment.createState(true), false);
        shadowOf(Looper.getMainLooper()).idle();
        int news = ((PlaylistGroupAdapter) groups.getBinding().gridView.getAdapter()).items().indexOf(
                new GroupRow(groupRow(groups, "News"), "", "News", false, false));
        groups.getBinding().gridView.setSelectedPosition(news);
        shadowOf(Looper.getMainLooper()).idle();
        View row = groups.getBinding().gridView.findViewHolderForAdapterPosition(news).itemView;
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        row.dispatchKeyEvent(down);
        row.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, down.getEventTime() + 600, 1));

        BackHandlingFragment panel = (BackHandlingFragment) PanelOpener.shown;
        assertEquals(groupRow(groups, "News"), ((ViewModelRef) panel.getArguments().getParcelable("args")).args);
    }

    /**
     * The remote's down key on the guide's group list (the grid's own key move, then the list's
     * selection handler, ChannelGroupsFragment2.onSelectionChanged) moves to the next group, whose
     * channels the guide then shows. Both groups have no channels: a drawn row would load its
     * programme slots, whose gap filling never ends here (README).
     */
    @Test
    public void downKeyOnTheGroupsMovesTheGuideToTheNextGroup() throws Exception {
        TvGuideFragment guide = openGuideOnGroup("Films");
        ChannelGroupsFragment2 groups = guide.getGroupsFragment();
        TvGuideChannelsFragment channels = guide.getChannelsFragment();
        awaitGroup(channels, groupRow(groups, "Films"));

        // The key as the window hands it on: to the focused views first, then, unhandled, as a
        // focus move downwards (ViewRootImpl's focus navigation, which Robolectric leaves out).
        View root = guide.requireActivity().getWindow().getDecorView();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        if (!root.dispatchKeyEvent(down)) {
            View focused = root.findFocus();
            focused.focusSearch(View.FOCUS_DOWN).requestFocus(View.FOCUS_DOWN);
        }
        root.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));

        awaitGroup(channels, groupRow(groups, "News"));
        assertEquals(View.VISIBLE, channels.getBinding().emptyView.getVisibility());
    }

    /**
     * A held left key on the guide's groups (handed to the guide as MainActivity.dispatchKeyEvent
     * hands it to the current screen) jumps to the playlist's row above the groups.
     */
    @Test
    public void heldLeftOnTheGroupsJumpsToThePlaylistRow() throws Exception {
        TvGuideFragment guide = openGuideOnGroup("News");
        ChannelGroupsFragment2 groups = guide.getGroupsFragment();
        List<GroupRow> rows = ((PlaylistGroupAdapter) groups.getBinding().gridView.getAdapter()).items();
        int playlist = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).data.type == ChannelGroupType.PLAYLIST) {
                playlist = i;
            }
        }

        KeyEvent held = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 1, 0, -1, 0, KeyEvent.FLAG_LONG_PRESS);
        assertTrue(guide.handleKeyEvent(held));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Math.max(playlist, 0), groups.getBinding().gridView.getSelectedPosition());
    }

    /**
     * Fast forward and rewind on the guide's channels (handed on by TvGuideFragment.handleKeyEvent,
     * TvGuideChannelsFragment.onKeyDown) move the guide half an hour on and back (SwitchTask 1/0,
     * handleAction 304/303), the time marks with it. The group has no channels: a drawn row would
     * load its programme slots, whose gap filling never ends here (README).
     */
    @Test
    public void fastForwardAndRewindMoveTheGuideHalfAnHour() throws Exception {
        TvGuideFragment guide = openGuideOnGroup("Films");
        TvGuideChannelsFragment channels = guide.getChannelsFragment();
        awaitGroup(channels, groupRow(guide.getGroupsFragment(), "Films"));
        guide.setUiMode(TvGuideFragment.createState(false), false);
        shadowOf(Looper.getMainLooper()).idle();
        long start = channels.currentTime;

        assertTrue(guide.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)));
        assertEquals(start + 1800, channels.currentTime);
        assertEquals(channels.timeToPosition(start + 1800 - channels.baseTime), channels.getBinding().timeMarks.getCurrentScrollOffset());
        assertTrue(guide.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_REWIND)));
        assertEquals(start, channels.currentTime);
    }

    /** The guide on its groups side, in a drawn activity, with the named group selected and focused. */
    private static TvGuideFragment openGuideOnGroup(String name) throws Exception {
        ChannelGroupsFragment2Test.storePlaylistWithTwoGroups();
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.style03ed);
        activity.getTheme().applyStyle(R.style.style04a0, false); // the default accent, as ThemedActivity adds it
        TvGuideFragment guide = TvGuideFactory.create(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide, "tv_guide").commitNow();
        ChannelGroupsFragment2 groups = guide.getGroupsFragment();
        assertEquals(List.of("Films", "News"), ChannelGroupsFragment2Test.awaitGroupNames(groups, 2));
        guide.setUiMode(TvGuideFragment.createState(true), false);
        shadowOf(Looper.getMainLooper()).idle();
        int row = ((PlaylistGroupAdapter) groups.getBinding().gridView.getAdapter()).items().indexOf(
                new GroupRow(groupRow(groups, name), "", name, false, false));
        groups.getBinding().gridView.setSelectedPosition(row);
        groups.getBinding().gridView.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    /** Waits until the guide's channels show the given group. */
    private static void awaitGroup(TvGuideChannelsFragment channels, ChannelGroupData group) throws Exception {
        for (int i = 0; i < 250 && !group.equals(channels.getSelectedGroup()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(group, channels.getSelectedGroup());
    }

    private static ChannelGroupData groupRow(ChannelGroupsFragment2 groups, String name) {
        for (GroupRow row : ((PlaylistGroupAdapter) groups.getBinding().gridView.getAdapter()).items()) {
            if (row.groupName.equals(name)) {
                return row.data;
            }
        }
        throw new AssertionError(name + " is not listed");
    }
}
