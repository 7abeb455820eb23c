package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The player panel's channel list (ChannelsListFragment) loads its group's channels through its
 * ChannelGroupController with its progress up and its grid disabled (showLoadingState while the
 * controller's load is pending); once the list is built and drawn, PlayerCoroutineLambda 4 takes
 * the progress down and gives the grid back. The panel itself (PlayerChannelsFragment) can't open
 * here (its programmes list reads AppPreferences), so the list is added as the panel adds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelsListLoadingTest {

    @After
    public void dropDatabase() {
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void progressShowsUntilTheGroupsChannelsCome() throws Exception {
        ChannelGroupsFragment2Test.storePlaylistWithTwoGroups();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time,"
                + " last_group_type_id, last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                + " VALUES (5, 1, 'News One', 'http://localhost/s', '', '', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 0, '', '')");
        sqlite.execSQL("INSERT INTO channel_group_links (channel_id, group_id) VALUES (5, 1)");
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        ChannelsListFragment list = new ChannelsListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();

        ChannelsListBinding binding = list.getBinding();
        assertTrue(binding.loadingProgress.isShowing);
        assertFalse(binding.channelsGrid.isEnabled());

        MediaListAdapter adapter = null;
        for (int i = 0; i < 100 && (adapter == null || adapter.getItemCount() == 0 || binding.loadingProgress.isShowing); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            adapter = (MediaListAdapter) binding.channelsGrid.getAdapter();
        }
        assertEquals("News One", ((ChannelEntry) adapter.items().get(0)).channel.name);
        assertFalse(binding.loadingProgress.isShowing);
        assertEquals(View.GONE, binding.loadingProgress.getVisibility());
        assertTrue(binding.channelsGrid.isEnabled());
    }
}
