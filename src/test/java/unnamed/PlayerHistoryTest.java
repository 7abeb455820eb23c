/*
 * Checks that playing a channel writes a watch-history row naming the programme on air. The test
 * seeds a file-backed player database with a playlist, channel 5, guide channel 7 and a binding
 * between them. It also builds an in-memory guide database holding one programme that spans the
 * current time, and puts matching slots for channel 7 in the shared programme cache. Both
 * databases are installed in their static instance fields before the player fragment is added. It
 * then plays channel 5 and polls history_programs until a row appears; teardown undoes all the
 * static state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.database.TvgProgramsDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The watch history: a channel played goes into the history with the programme on air
 * (PlayerFragment's playback -> refreshChannel). The guide's slots of the channel stand in the
 * programme cache as the guide's load leaves them past fillGaps' check, which keeps no programme
 * here (see the README's protection layer).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerHistoryTest {

    private TvPlayerDatabase db;
    private TvgProgramsDatabase guide;
    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() {
        // The player leaves the session's list with its view, the channel's slots the shared cache.
        controller.destroy();
        ProgramRepository.INSTANCE.getCache().evictAll();
        // Clearing the static instances lets the next test install its own databases instead of
        // these closed ones.
        TvPlayerDatabase.instance = null;
        TvgProgramsDatabase.INSTANCE = null;
        db.close();
        guide.close();
    }

    @Test
    public void playedProgrammeAppearsInTheHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        // WorkManager can be initialized only once per process, so a later test in the same run
        // would fail without this check.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        // allowMainThreadQueries lets the test's direct reads and writes run on the test thread.
        db = Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        // Playlist 1 is written as a positional value list; channel 5 below refers to it through
        // playlist_id.
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://tv.test/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time, last_group_type_id,"
                + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                + " VALUES (5, 1, 'News', 'http://tv.test/live/news.ts', '', 'news', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 1, '', '')");
        // Guide channel 7 is the id that the programme row and the cache key below both use.
        sqlite.execSQL("INSERT INTO tvg_channels (id, xmltv_channel_id, icon_url, tvg_source_id) VALUES (7, 'news', '', NULL)");
        sqlite.execSQL("INSERT INTO channel_tvg_bindings (channel_id, tvg_channel_id, is_tvg_updated) VALUES (5, 7, 1)");

        // The programme on air now, in the guide's database and in the channel's slots.
        long now = System.currentTimeMillis() / 1000L;
        // Times are in seconds: the programme began 600 s ago and ends 1200 s from now, so now
        // falls inside it.
        long start = now - 600;
        long stop = now + 1200;
        guide = Room.inMemoryDatabaseBuilder(app, TvgProgramsDatabase.class).allowMainThreadQueries().build();
        TvgProgramsDatabase.INSTANCE = guide;
        // The insert runs on the guide database's connection, not read-only and inside a
        // transaction.
        DBUtil.performBlocking(guide, false, true, connection -> {
            new TableInsertionAdapter(20).insert(connection, Collections.singletonList(
                    new ContentItem(0L, 7L, start, stop, "Evening News", "The day in brief", 0, 0)));
            return null;
        });
        // Three back-to-back slots run from the repository's earliest time to its latest, and the
        // middle one spans exactly start to stop.
        ProgramRepository.INSTANCE.getCache().put(ProgramRepository.INSTANCE.createCacheKey(0L, 7L), Arrays.asList(
                new TvGuideProgram(0, ProgramRepository.INSTANCE.getEarliestTime(), start),
                new TvGuideProgram(1, start, stop),
                new TvGuideProgram(0, stop, ProgramRepository.INSTANCE.getLatestTime())));

        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        PlayerFragment fragment = new PlayerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The history row is written asynchronously, so the loop below waits for it rather than
        // reading once.
        fragment.playChannel(5L, false, false);

        String title = null;
        // Polls at most 200 times with 20 ms sleeps, about four seconds, idling the main looper so
        // posted work runs, and stops at the first row found.
        for (int i = 0; i < 200 && title == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            try (Cursor c = sqlite.query("SELECT program_title, program_start_seconds FROM history_programs WHERE channel_id = 5")) {
                if (c.moveToFirst()) {
                    title = c.getString(0);
                    // The recorded start must be the programme's start, not the moment playback
                    // began.
                    assertEquals(start, c.getLong(1));
                }
            }
        }
        // A null title here means no row appeared before polling ran out.
        assertEquals("Evening News", title);
    }
}
