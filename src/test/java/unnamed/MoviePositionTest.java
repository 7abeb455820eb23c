/*
 * Drives the player and the movie details against a Room database to check how a movie's last
 * position is kept and used. The first test serves a silent 320 s WAV from a PlaylistFileServer
 * under an Xtream-style account. It plays the WAV through startMovie, seeks, removes the player,
 * polls the movie row until a position appears, and then starts the movie again. The second test
 * seeds a position, opens the details by id, runs the start-over playback step and reads the row
 * back. tearDown undoes each test's setup in the order host, server, database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.C;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.PlaylistFileServer;

/**
 * Where a movie was left: the player keeps it in the movie's row when the movie is left partway
 * (PlayerFragment's leave, timedFetch), the next play of it (startPlayback, as the details' Watch
 * reaches it past its checks) goes on from there, and the details offer to go on or to start again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class MoviePositionTest {

    /**
     * Null until a test builds its host, so tearDown checks it before destroying.
     */
    private ActivityController<FragmentActivity> controller;
    /**
     * Only the first test starts a server; in the second test it stays null.
     */
    private PlaylistFileServer server;

    @After
    public void tearDown() {
        // The host goes first and the looper is drained, so that no pending screen work runs after
        // the database below is closed.
        if (controller != null) {
            controller.destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (server != null) {
            server.close();
        }
        if (TvPlayerDatabase.instance != null) {
            TvPlayerDatabase.instance.close();
            TvPlayerDatabase.instance = null;
        }
    }

    /** 320 s of 8-bit mono PCM at 8000 Hz as a WAV file (zero bytes, so the stub's text carries it unchanged). */
    private static String movieWav() {
        // There are 8000 one-byte samples per second for 320 s, giving 2,560,000 data bytes, which
        // the first test expects back as a duration of 320,000 ms.
        int dataSize = 8000 * 320;
        StringBuilder wav = new StringBuilder(44 + dataSize).append("RIFF");
        // The RIFF size counts everything after this field: the 36 remaining header bytes plus the
        // data.
        appendLe(wav, 36 + dataSize, 4);
        wav.append("WAVEfmt ");
        // The fmt chunk is 16 bytes: format 1 (PCM), 1 channel, 8000 Hz, a byte rate of 8000, a
        // block align of 1 and 8 bits per sample.
        appendLe(wav, 16, 4);
        appendLe(wav, 1, 2);
        appendLe(wav, 1, 2);
        appendLe(wav, 8000, 4);
        appendLe(wav, 8000, 4);
        appendLe(wav, 1, 2);
        appendLe(wav, 8, 2);
        wav.append("data");
        appendLe(wav, dataSize, 4);
        // Pads with '\0' chars up to the full 44-byte header plus the data.
        wav.setLength(44 + dataSize);
        return wav.toString();
    }

    /**
     * Writes little-endian, one char per byte, lowest byte first: 16 over 4 bytes gives 0x10, 0,
     * 0, 0.
     */
    private static void appendLe(StringBuilder out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.append((char) ((value >> (8 * i)) & 0xFF));
        }
    }

    /** The movie's stored position and duration, once the row has a position (the leave writes it off the main thread). */
    private static long[] awaitStoredPosition(SupportSQLiteDatabase sqlite) throws InterruptedException {
        // Makes up to 100 reads 50 ms apart, about 5 s in all; a NULL position means the leave has
        // not written yet.
        for (int i = 0; i < 100; i++) {
            try (Cursor c = sqlite.query("SELECT last_played_position_ms, duration_ms FROM movies WHERE id = 5")) {
                c.moveToFirst();
                if (!c.isNull(0)) {
                    return new long[]{c.getLong(0), c.getLong(1)};
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    private PlayerFragment startMovie(FragmentActivity activity) throws InterruptedException {
        PlayerFragment player = new PlayerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
        // Blocks until the suspend function startPlayback returns, with the continuation as its
        // last argument; 501 and "wav" match the served path, and 5L matches the movie row.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                TvGuideRouteCoroutineKt.startPlayback(player, 501, 5L, "wav", true, completion));
        return player;
    }

    @Test
    public void aMovieLeftPartwayGoesOnFromThereNextTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        // The path is made of the account's user u, password p, the movie's xc_id 501 and the
        // "wav" given to startPlayback.
        server = (PlaylistFileServer) new PlaylistFileServer().put("/movie/u/p/501.wav", movieWav()).start();
        TvPlayerDatabase.instance = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        // The playlist url is an xc: JSON holding the server's base URL and the account u/p.
        PlaylistRows.insert(sqlite, "1, 'Demo', 'xc:{\"url\":\"" + server.baseUrl() + "\",\"username\":\"u\",\"password\":\"p\"}', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        // Inserts movie row 5 of playlist 1 with xc_id 501; awaitStoredPosition reads this id.
        sqlite.execSQL("INSERT INTO movies (id, playlist_id, xc_id, name, display_mode) VALUES (5, 1, 501, 'A Film', 1)");

        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        PlayerFragment player = startMovie(activity);
        // Waits for the WAV to load and report its duration, for up to 100 rounds, moving the
        // looper clock on 50 ms each round.
        for (int i = 0; i < 100 && player.getPlayer().getDuration() == C.TIME_UNSET; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Seeks 15 s into the 320 s movie, so that the movie is left partway.
        player.getPlayer().seekTo(15_000);

        // The player leaves the screen with the movie partway.
        activity.getSupportFragmentManager().beginTransaction().remove(player).commitNow();
        // The duration of 320,000 ms comes from the WAV's 2,560,000 bytes at 8000 bytes per
        // second.
        long[] stored = awaitStoredPosition(sqlite);
        assertEquals(15_000L, stored[0]);
        assertEquals(320_000L, stored[1]);

        PlayerFragment next = startMovie(activity);
        assertEquals(15_000L, next.getPositionMs());
    }

    @Test
    public void theDetailsOfferToGoOnAndWatchFromTheBeginningDropsThePosition() throws Exception {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        AppSettings.init(RuntimeEnvironment.getApplication());
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        XtreamMovieSyncTest.storeAccountMovies(sqlite);
        // Seeds a partway position of 15 s out of 320 s, which is what makes the details offer
        // both actions.
        sqlite.execSQL("UPDATE movies SET last_played_position_ms = 15000, duration_ms = 320000 WHERE name = 'A Film'");
        long id;
        try (Cursor c = sqlite.query("SELECT id FROM movies WHERE name = 'A Film'")) {
            c.moveToFirst();
            id = c.getLong(0);
        }

        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        VodBrowserFragment browser = VodBrowserFragment.newInstance(id, false);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, browser).commitNow();
        List<String> actions = MoviesScreenTest.awaitTexts(browser.getView(), "Add to My list");
        assertTrue(actions.contains("Resume"));
        assertTrue(actions.contains("Watch from the beginning"));

        // Watch from the beginning, past its checks: the kept position goes before the movie plays.
        VodDetailsFragment2 details = browser.getRowsFragment();
        MovieForPlayer movie = (MovieForPlayer) details.getViewModel().getSelected().getValue();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                new PlaybackSuspendFunction(true, movie, details, false, null, 1).invoke(scope, completion));
        // This is read right after runBlocking returns, so the position must already be cleared
        // inside the suspend call.
        try (Cursor c = sqlite.query("SELECT last_played_position_ms FROM movies WHERE id = " + id)) {
            c.moveToFirst();
            assertTrue(c.isNull(0));
        }
    }
}
