package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A channel chosen for the player host (as the guide and the channel panel hand it on) before its
 * player has a view plays once the view is created, one chosen for a new player plays in it; a
 * channel removed since it was listed plays nothing, not the channel that played again.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerHostPendingChannelTest {

    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;

    @After
    public void dropDatabase() {
        controller.destroy();
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void channelChosenBeforeThePlayerHasAViewPlaysOnceItHasOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChannelGroupsFragment2Test.storePlaylistWithTwoGroups();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        for (int id : new int[]{5, 6}) {
            sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                    + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time, last_group_type_id,"
                    + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                    + " VALUES (?, 1, 'News', 'http://localhost/live' || ?, '', '', '', 0, 0, '', '', ?, 1, 0, 0, 0, 0, 0, 0, 1, '', '')",
                    new Object[]{id, id, id});
        }
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity activity = controller.get();
        new ViewModelProvider(activity).get(VmSettings.class).isFirstRun();
        PlayerHostFragment host = new PlayerHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();

        host.playChannel(5L, CommonUtils.defaultChannelGroup(), null, null, false, null);
        controller.start().resume();
        assertEquals("http://localhost/live5", GuideProgramPlaybackTest.awaitUrl(host, "http://localhost/live5"));

        // Chosen for a new player (the panel opened for one), the channel plays in the new player.
        host.playChannel(6L, CommonUtils.defaultChannelGroup(), null, true, false, null);
        assertEquals("http://localhost/live6", GuideProgramPlaybackTest.awaitUrl(host, "http://localhost/live6"));
        assertEquals("http://localhost/live5", host.getPlayers().get(0).getCurrentUrl());

        List<String> handed = GuideProgramPlaybackTest.handedUrls(host.getPlayers().get(host.getSelectedIndex()));
        sqlite.execSQL("DELETE FROM channels WHERE id = 5");
        host.playChannel(5L, CommonUtils.defaultChannelGroup(), null, null, false, null);
        assertEquals("http://localhost/live6", GuideProgramPlaybackTest.awaitUrl(host, "http://localhost/live5"));
        assertEquals(List.of(), handed);
    }
}
