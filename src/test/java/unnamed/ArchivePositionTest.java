/*
 * Tests where an archive programme resumes after it was left partway. openGuide fills the database
 * with two channels: 5 has an archive URL template and 6 has none. It then builds the TV guide
 * with its player and waits for both rows. The tests play programmes through the guide and seek
 * the player. They then switch away and read last_played_positions, keyed by channel and programme
 * start. awaitStored and awaitPosition poll the main looper with sleeps, because positions are
 * written and applied asynchronously. @After destroys the activity before it closes the shared
 * static database.
 */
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

    /**
     * Kept so that teardown can destroy the activity, and its fragments with it, before the
     * database closes underneath them.
     */
    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;

    @After
    public void dropDatabase() {
        controller.destroy();
        // The static instance is cleared after closing, so a closed database isn't left in it for
        // the next test.
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    private SupportSQLiteDatabase sqlite;
    private PlayerHostFragment host;
    private TvGuideChannelsFragment channels;
    private ChannelForTvGuide archive;
    private ChannelForTvGuide live;

    /** The TV guide and its player, listing News One (channel 5, a week's archive) and News Two (6, live only). */
    private void openGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChannelGroupsFragment2Test.storePlaylistWithTwoGroups();
        sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        for (Object[] channel : new Object[][]{{5, "News One", 2, "http://tv.test/news/{utc}-{duration}.ts"}, {6, "News Two", null, null}}) {
            sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                    + " drm_license_url, catchup_type, catchup_hours, catchup_source, position_in_group, is_visible, is_blocked,"
                    + " is_favorite, last_turn_on_time, last_group_type_id, last_group_playlist_id, watch_time, display_mode,"
                    + " user_tvg_id, blocked_tvg_ids)"
                    + " VALUES (?, 1, ?, 'http://localhost/live' || ?, '', '', '', 0, 0, '', '', ?, 168, ?, ?, 1, 0, 0, 0, 0, 0, 0, 1, '', '')",
                    new Object[]{channel[0], channel[1], channel[0], channel[2], channel[3], channel[0]});
            // Both channels go into group 1, the group the tests select through newsGroup.
            sqlite.execSQL("INSERT INTO channel_group_links (channel_id, group_id) VALUES (?, 1)", new Object[]{channel[0]});
        }
        AppSettings.init(app);
        // WorkManager may be initialized only once per process, so a test that runs later reuses
        // the existing instance.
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
        host = (PlayerHostFragment) guide.getPlayerFragment();
        ChannelGroupsFragment2 groups = guide.getGroupsFragment();
        ChannelGroupsFragment2Test.awaitGroupNames(groups, 2);
        channels = guide.getChannelsFragment();
        channels.getViewModel().selectGroup(GuideProgramPlaybackTest.newsGroup(groups));
        // The tests take row 0 as the archive channel (5) and row 1 as the live one (6).
        List rows = GuideProgramPlaybackTest.awaitRows(channels, 2);
        archive = ((ChannelRowModel) rows.get(0)).channel;
        live = ((ChannelRowModel) rows.get(1)).channel;
    }

    /** The position kept for channel 5's programme from [start] once it is [expected] (or the last seen, null: none). */
    private Long awaitStored(long start, long expected) throws Exception {
        // Polls up to 100 rounds of about 50 ms each, stopping early once expected is read; it
        // returns null while no row exists for that programme start.
        Long stored = null;
        for (int i = 0; i < 100 && (stored == null || stored != expected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try (Cursor row = sqlite.query("SELECT position_ms FROM last_played_positions WHERE channel_id = 5 AND program_start_seconds = ?",
                    new Object[]{start})) {
                stored = row.moveToFirst() ? row.getLong(0) : null;
            }
            Thread.sleep(50);
        }
        return stored;
    }

    /** [player]'s position once it is [expected] (or the last seen). */
    private static long awaitPosition(PlayerFragment player, long expected) throws Exception {
        // Same polling as awaitStored, but against the player's live position instead of the
        // database.
        for (int i = 0; i < 100 && player.getPositionMs() != expected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return player.getPositionMs();
    }

    @Test
    public void programmeLeftPartwayGoesOnWhereItWasLeft() throws Exception {
        openGuide();
        // The start is rounded down to the hour and moved three hours back, in seconds. For
        // example, at 10:20 the programme runs from 07:00 to 08:00, so it has ended and only the
        // archive can play it.
        long start = (System.currentTimeMillis() / 1000L / 3600L - 3L) * 3600L;
        TvGuideProgram ended = new TvGuideProgram(1L, start, start + 3600L);
        // The template's {utc} becomes start and {duration} becomes 3600, the programme's length
        // in seconds.
        String archiveUrl = "http://tv.test/news/" + start + "-3600.ts";
        channels.playProgram(archive, ended, false, false, null, null);
        assertEquals(archiveUrl, GuideProgramPlaybackTest.awaitUrl(host, archiveUrl));
        PlayerFragment player = host.getPlayers().get(host.getSelectedIndex());
        player.getPlayer().seekTo(90_000L);

        // Another channel plays: the programme is left 90 s in.
        channels.playProgram(live, ended, false, false, null, null);
        assertEquals("http://localhost/live6", GuideProgramPlaybackTest.awaitUrl(host, "http://localhost/live6"));
        // Leaving the programme stores its 90 s position under channel 5 and this start.
        assertEquals(Long.valueOf(90_000L), awaitStored(start, 90_000L));

        // Played again, it goes on from there.
        channels.playProgram(archive, ended, false, false, null, null);
        assertEquals(archiveUrl, GuideProgramPlaybackTest.awaitUrl(host, archiveUrl));
        // The same player instance is reused, and it seeks to the kept 90 000 ms once the archive
        // URL plays again.
        assertEquals(90_000L, awaitPosition(player, 90_000L));
    }

    /**
     * Another programme chosen on the channel that plays its archive starts once, from where it was
     * left earlier: its kept position isn't written over by a start left at once.
     */
    @Test
    public void programmeChosenOnTheSameChannelStartsOnceWhereItWasLeft() throws Exception {
        openGuide();
        // Current hour in seconds; first runs from 5 to 4 hours ago, second from 2 to 1 hour ago.
        long hour = System.currentTimeMillis() / 1000L / 3600L * 3600L;
        TvGuideProgram first = new TvGuideProgram(1L, hour - 5L * 3600L, hour - 4L * 3600L);
        TvGuideProgram second = new TvGuideProgram(2L, hour - 2L * 3600L, hour - 3600L);
        // Second already has 45 s kept, so switching to it must resume there.
        sqlite.execSQL("INSERT INTO last_played_positions (channel_id, program_start_seconds, position_ms, last_update_time) VALUES (5, ?, 45000, ?)",
                new Object[]{second.startSeconds, System.currentTimeMillis()});
        String firstUrl = "http://tv.test/news/" + first.startSeconds + "-3600.ts";
        String secondUrl = "http://tv.test/news/" + second.startSeconds + "-3600.ts";
        channels.playProgram(archive, first, false, false, null, null);
        assertEquals(firstUrl, GuideProgramPlaybackTest.awaitUrl(host, firstUrl));
        PlayerFragment player = host.getPlayers().get(host.getSelectedIndex());
        player.getPlayer().seekTo(130_000L);

        // Collects the URLs handed to the player from here on; exactly one entry for the second
        // programme means it was started once.
        List<String> handed = GuideProgramPlaybackTest.handedUrls(player);
        channels.playProgram(archive, second, false, false, null, null);
        assertEquals(secondUrl, GuideProgramPlaybackTest.awaitUrl(host, secondUrl));
        assertEquals(45_000L, awaitPosition(player, 45_000L));
        assertEquals(List.of(secondUrl), handed);
        // The first programme keeps the 130 s it was left at; the second keeps 45 s instead of
        // being overwritten by a position near zero.
        assertEquals(Long.valueOf(130_000L), awaitStored(first.startSeconds, 130_000L));
        assertEquals(Long.valueOf(45_000L), awaitStored(second.startSeconds, 45_000L));
    }
}
