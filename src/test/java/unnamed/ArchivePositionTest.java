package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A programme of the past played from the archive and left partway keeps where it was left
 * (the player hands its position to timedPrune: last_played_positions by channel and programme
 * start), and its next play goes on from there (DatabaseTask 6). It is played from the TV guide
 * as GuideProgramPlaybackTest plays it, past the guide's premium wait.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchivePositionTest {

    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;

    @After
    public void dropDatabase() {
        controller.destroy();
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void programmeLeftPartwayGoesOnWhereItWasLeft() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChannelGroupsFragment2Test.storePlaylistWithTwoGroups();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        // Channel 5 has an archive, channel 6 plays live only.
        for (Object[] channel : new Object[][]{{5, "News One", 2, "http://tv.test/news/{utc}-{duration}.ts"}, {6, "News Two", null, null}}) {
            sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                    + " drm_license_url, catchup_type, catchup_hours, catchup_source, position_in_group, is_visible, is_blocked,"
                    + " is_favorite, last_turn_on_time, last_group_type_id, last_group_playlist_id, watch_time, display_mode,"
                    + " user_tvg_id, blocked_tvg_ids)"
                    + " VALUES (?, 1, ?, 'http://localhost/live' || ?, '', '', '', 0, 0, '', '', ?, 168, ?, ?, 1, 0, 0, 0, 0, 0, 0, 1, '', '')",
                    new Object[]{channel[0], channel[1], channel[0], channel[2], channel[3], channel[0]});
            sqlite.execSQL("INSERT INTO channel_group_links (channel_id, group_id) VALUES (?, 1)", new Object[]{channel[0]});
        }
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        controller = Robolectric.buildActivity(FragmentActivity.class).create().start().resume();
        FragmentActivity activity = controller.get();
        activity.setTheme(R.style.style03ed);
        activity.getTheme().applyStyle(R.style.style04a0, false);
        new ViewModelProvider(activity).get(VmSettings.class).isFirstRun();
        TvGuideFragment guide = TvGuideFactory.create(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide, "tv_guide").commitNow();
        guide.getChildFragmentManager().beginTransaction().add(R.id.id00eb, PlayerHostFactory.create()).commitNow();
        PlayerHostFragment host = (PlayerHostFragment) guide.getPlayerFragment();
        ChannelGroupsFragment2 groups = guide.getGroupsFragment();
        ChannelGroupsFragment2Test.awaitGroupNames(groups, 2);
        TvGuideChannelsFragment channels = guide.getChannelsFragment();
        channels.getViewModel().selectGroup(GuideProgramPlaybackTest.newsGroup(groups));
        List rows = GuideProgramPlaybackTest.awaitRows(channels, 2);
        ChannelForTvGuide archive = ((ChannelRowModel) rows.get(0)).channel;
        ChannelForTvGuide live = ((ChannelRowModel) rows.get(1)).channel;

        long start = (System.currentTimeMillis() / 1000L / 3600L - 3L) * 3600L;
        TvGuideProgram ended = new TvGuideProgram(1L, start, start + 3600L);
        String archiveUrl = "http://tv.test/news/" + start + "-3600.ts";
        channels.playProgram(archive, ended, false, false, null, null);
        assertEquals(archiveUrl, GuideProgramPlaybackTest.awaitUrl(host, archiveUrl));
        PlayerFragment player = host.getPlayers().get(host.getSelectedIndex());
        player.getPlayer().seekTo(90_000L);

        // Another channel plays: the programme is left 90 s in.
        channels.playProgram(live, ended, false, false, null, null);
        assertEquals("http://localhost/live6", GuideProgramPlaybackTest.awaitUrl(host, "http://localhost/live6"));
        Long stored = null;
        for (int i = 0; i < 100 && stored == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try (Cursor row = sqlite.query("SELECT position_ms FROM last_played_positions WHERE channel_id = 5 AND program_start_seconds = ?",
                    new Object[]{start})) {
                stored = row.moveToFirst() ? row.getLong(0) : null;
            }
            Thread.sleep(50);
        }
        assertEquals(Long.valueOf(90_000L), stored);

        // Played again, it goes on from there.
        channels.playProgram(archive, ended, false, false, null, null);
        assertEquals(archiveUrl, GuideProgramPlaybackTest.awaitUrl(host, archiveUrl));
        for (int i = 0; i < 100 && player.getPositionMs() != 90_000L; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(90_000L, player.getPositionMs());
    }
}
