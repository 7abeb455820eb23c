package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The guide's channel editing modes: a click on a channel's row (DetailTransitionCoroutine 2, as
 * the row binds it) writes the opposite of the flag the mode's dot shows, through DelayedToggle.
 * No file of the build enters these modes yet (README), so the test sets the guide's mode itself.
 * The click runs behind FeatureFlags.enabled, which the guard library sets and is off here: the
 * click stores nothing, and the test launches the toggle as the click launches it past that check.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideFavoriteToggleTest {

    @After
    public void dropDatabase() {
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void toggleWritesTheOppositeOfTheShownFavouriteAndTheClickStopsAtTheCheck() throws Exception {
        ChannelGroupsFragment2Test.storePlaylistWithTwoGroups();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time,"
                + " last_group_type_id, last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                + " VALUES (5, 1, 'News One', 'http://localhost/s', '', '', '', 0, 0, '', '', 1, 1, 0, 0, 0, 0, 0, 0, 0, '', '')");
        sqlite.execSQL("INSERT INTO channel_group_links (channel_id, group_id) VALUES (5, 1)");
        AppSettings.init(RuntimeEnvironment.getApplication());
        // Not made visible, as in TvGuideFragmentTest: a drawn row loads its programme slots.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        activity.setTheme(R.style.style03ed);
        activity.getTheme().applyStyle(R.style.style04a0, false);
        TvGuideFragment guide = TvGuideFactory.create(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide, "tv_guide").commitNow();
        ChannelGroupsFragment2 groups = guide.getGroupsFragment();
        ChannelGroupsFragment2Test.awaitGroupNames(groups, 2);
        TvGuideChannelsFragment channels = guide.getChannelsFragment();
        for (GroupRow row : ((PlaylistGroupAdapter) groups.getBinding().gridView.getAdapter()).items()) {
            if (row.groupName.equals("News")) {
                channels.getViewModel().selectGroup(row.data);
            }
        }
        awaitRow(channels);
        channels.getBinding().channelList.setSelectedPosition(0);
        awaitSelected(channels, false);

        // The favourites mode, whose click launches DelayedToggle 1 past FeatureFlags.enabled.
        channels.mode = ScreenMode.MANAGE_FAVORITES;
        toggle(channels);
        assertEquals(1, favourite(sqlite, 1));
        // The rows follow the stored flag, and toggling again takes the favourite back.
        awaitSelected(channels, true);
        toggle(channels);
        assertEquals(0, favourite(sqlite, 0));

        // The click itself, with the check off, closes the guide and stores nothing.
        awaitSelected(channels, false);
        click(channels);
        assertEquals(0, favourite(sqlite, 1));
    }

    private static void awaitRow(TvGuideChannelsFragment channels) throws Exception {
        for (int i = 0; i < 200 && (channels.channelData == null || channels.channelData.size() != 1); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Waits until the selected row is News One with the given favourite flag. */
    private static void awaitSelected(TvGuideChannelsFragment channels, boolean favourite) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ChannelForTvGuide selected = channels.getSelectedItem();
            if (selected != null && selected.isFavorite == favourite) {
                assertEquals("News One", selected.name);
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the row never showed favourite " + favourite + ": " + channels.channelData);
    }

    private static void click(TvGuideChannelsFragment channels) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DetailTransitionCoroutine(channels, null, 2));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The selected row's favourite toggle, as the click launches it past FeatureFlags.enabled. */
    private static void toggle(TvGuideChannelsFragment channels) {
        ChannelForTvGuide channel = channels.getSelectedItem();
        CoroutineLauncher.launch(FeatureFlags.scopeFor(channels), null, 0, new DelayedToggle(channel, channel.isFavorite, null, 1), 3);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** News One's stored favourite flag, read until it is the expected one (the write runs apart). */
    private static int favourite(SupportSQLiteDatabase sqlite, int expected) throws Exception {
        int value = -1;
        for (int i = 0; i < 60 && value != expected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try (Cursor c = sqlite.query("SELECT is_favorite FROM channels WHERE id = 5")) {
                c.moveToFirst();
                value = c.getInt(0);
            }
            Thread.sleep(30);
        }
        return value;
    }
}
