/*
 * Plays a stored playlist channel through PlayerFragment, first live and then from its catch-up
 * archive. The test sets up AppSettings, WorkManager and an in-memory Room database, then fetches
 * the playlist from a local stub server into a temp file. It parses the file and stores its first
 * channel through PlaylistSyncer, with the link pointed at a silent WAV the same server serves. It
 * then attaches a PlayerFragment to a bare FragmentActivity and plays the channel until media3
 * reports tracks, checking the URL and sample rate. Finally it requests a past one-hour slot and
 * checks the archive URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.PlaylistFileServer;

/**
 * A channel of the stub-served playlist, stored as PlaylistUpdateTest stores it (its link given past
 * the parser's checks: the stub's own media file), opens in the player: live, media3 loads the
 * served file; a programme of the guide plays from the archive its catch-up source names.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistChannelPlaybackTest {

    /**
     * Held as a field so the teardown can destroy the activity this test builds; it stays null if
     * the test fails first, and the teardown checks for that.
     */
    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;

    /** The player leaves the session's list (PlayerFragment.sessionPlayers) with its view. */
    @After
    public void destroyActivity() {
        if (controller != null) {
            // Destroying the activity takes the attached PlayerFragment through its destroy
            // callbacks as well.
            controller.destroy();
        }
    }

    /**
     * Seconds since the epoch as ActionCallback takes them; the expected archive URL embeds this
     * value and the 3600-second length.
     */
    private static final long START = 1797487200L; // 2026-12-17 06:00 UTC, the guide's Morning News

    @Test
    public void storedChannelPlaysLiveAndItsProgrammeFromTheArchive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        // WorkManager refuses a second initialise in the same process, so tests that share the JVM
        // set it up only once, with a single-thread executor for queued work.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        // Main-thread queries are allowed because the test itself queries the database on the test
        // thread.
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        // Code that reaches the database through the static sees this in-memory one; the finally
        // block clears it again.
        TvPlayerDatabase.instance = db;
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        File file = File.createTempFile("playlist_1", ".m3u");
        // Besides the playlist, the stub serves the silence WAV at /live/news.wav;
        // try-with-resources stops the server even when an assertion fails.
        try (PlaylistFileServer server = (PlaylistFileServer) new PlaylistFileServer()
                .put("/live/news.wav", PlayerFragmentTest.silenceWav()).start()) {
            // The playlist is copied to disk because M3uParser.loadPlaylist reads from a File.
            try (InputStream input = UpdateTvGuideWorker.openSource(server.baseUrl() + "/playlist.m3u")) {
                Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // Playlist row 1 must exist before the channel write, since the syncer is built for
            // playlist 1 and the lookup below filters on playlist_id = 1.
            PlaylistRows.insert(sqlite, "1, 'Stub', '" + server.baseUrl() + "/playlist.m3u', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
            Playlist2 read = M3uParser.loadPlaylist(file, "Stub");
            // The first parsed channel is copied with its link replaced by the served WAV, so the
            // player has a real file to load.
            Channel5 live = Channel5.copyOf(read.channels.get(0), server.baseUrl() + "/live/news.wav", null, null, null, null, null, null, false, 49149);
            PlaylistSyncer syncer = new PlaylistSyncer(Playlist2.create(read, null, false, null, null, 0, null, null, null, null, null, null, null,
                    new ArrayList<>(Collections.singletonList(live)), 4095), 1L);
            // runBlocking waits for the suspending write to finish, so the query below already
            // sees the channel row.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> PlaylistSyncer.saveEntities(syncer, completion));
            long channelId;
            // The id Room assigned to the stored channel; with no row, moveToFirst fails and
            // getLong throws.
            try (Cursor c = sqlite.query("SELECT id FROM channels WHERE playlist_id = 1")) {
                c.moveToFirst();
                channelId = c.getLong(0);
            }

            controller = Robolectric.buildActivity(FragmentActivity.class).setup();
            FragmentActivity activity = controller.get();
            PlayerFragment player = new PlayerFragment();
            // commitNow attaches the fragment synchronously, so its player exists before
            // playChannel is called.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
            player.playChannel(channelId, false, false);
            // At most 200 rounds: each advances the main looper by 100 ms and sleeps 20 ms for
            // loader threads. The loop stops as soon as a track group appears, and in the worst
            // case takes about 4 s of real time.
            for (int i = 0; i < 200 && player.getPlayer().getCurrentTracks().getGroups().isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertEquals(server.baseUrl() + "/live/news.wav", player.getCurrentUrl());
            // The rate of the first track must equal what PlayerFragmentTest.silenceWav writes,
            // which shows media3 read the served file.
            assertEquals(11025, player.getPlayer().getCurrentTracks().getGroups().get(0).getTrackFormat(0).sampleRate);

            // The guide's choice of a past programme, as the player host hands it on.
            player.loadMedia(false, new ActionCallback(START, START + 3600));
            // The URL has the shape base + start + "-" + length: START and START + 3600 give
            // "<START>-3600.ts" on the host the playlist's catch-up data names.
            assertEquals("http://tv.test/news/" + START + "-3600.ts", player.getCurrentUrl());
        } finally {
            // The static is reset so later tests cannot reach this closed database.
            TvPlayerDatabase.instance = null;
            db.close();
            file.delete();
        }
    }
}
