package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.PlaylistFileServer;

/**
 * An episode's played position: the episode plays as the series route plays it
 * (PlayerFragment.playProgram, past the details' Watch), is left, and its position and duration
 * are kept in episode_last_played_positions; the series details then offer to resume it, or the
 * next episode once it was played to its end, and the next play goes on where it was left.
 * The account's server serves the episode (200 s of silence) and the series' info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class EpisodePositionTest {

    private static final String SERIES_INFO =
            "{\"info\":{\"name\":\"A Show\"},\"episodes\":{\"1\":["
            + "{\"id\":\"7011\",\"episode_num\":1,\"title\":\"Pilot\",\"container_extension\":\"wav\",\"info\":{}},"
            + "{\"id\":\"7012\",\"episode_num\":2,\"title\":\"Second Night\",\"container_extension\":\"wav\",\"info\":{}}]}}";

    private ActivityController<FragmentActivity> host;
    private PlaylistFileServer server;
    private SupportSQLiteDatabase sqlite;

    /** The positions the last started player was moved to by a seek. */
    private final List<Long> seeks = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        server = (PlaylistFileServer) new PlaylistFileServer()
                .put("/player_api.php", SERIES_INFO)
                .put("/series/demo/secret/7011.wav", silence(200))
                .start();
        TvPlayerDatabase.instance = Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Demo', 'xc:{\"url\":\"" + server.baseUrl() + "\",\"username\":\"demo\",\"password\":\"secret\"}',"
                + " 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 0, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO series_categories (id, playlist_id, xc_id, name, is_visible, position_in_playlist) VALUES (1, 1, 20, 'Shows', 1, 0)");
        sqlite.execSQL("INSERT INTO series (id, playlist_id, category_id, xc_id, name, display_mode, position_in_category) VALUES (11, 1, 1, 701, 'A Show', 2, 0)");
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        host.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The last player's leave writes on IO; it lands before the database closes.
        Thread.sleep(100);
        server.close();
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void anEpisodeLeftPartwayIsResumedWhereItWasLeft() throws Exception {
        PlayerFragment player = playEpisode();
        player.getPlayer().seekTo(15_000L);
        remove(player);
        assertEquals("15000/200000", awaitStored("15000/200000"));
        assertTrue(MoviesScreenTest.awaitTexts(openDetails(), "Resume S1 E1").contains("Resume S1 E1"));

        // The next play goes to where the episode was left (DatabaseTask 6), and keeps it on leaving.
        PlayerFragment next = playEpisode();
        for (int i = 0; i < 250 && seeks.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(List.of(15_000L), seeks);
        next.getPlayer().seekTo(16_000L);
        remove(next);
        assertEquals("16000/200000", awaitStored("16000/200000"));
    }

    @Test
    public void anEpisodePlayedToItsEndMakesTheDetailsOfferTheNext() throws Exception {
        PlayerFragment player = playEpisode();
        player.getPlayer().seekTo(195_000L);
        // The main screen stops the player as it leaves it.
        player.stopPlayback();
        assertEquals("195000/200000", awaitStored("195000/200000"));
        assertTrue(MoviesScreenTest.awaitTexts(openDetails(), "Watch S1 E2").contains("Watch S1 E2"));
    }

    /** A player plays episode 7011 of series 11 as the route does, until its duration is known. */
    private PlayerFragment playEpisode() throws Exception {
        PlayerFragment player = new PlayerFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
        seeks.clear();
        player.getPlayer().addListener(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    seeks.add(newPosition.positionMs);
                }
            }
        });
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                TvGuideRouteCoroutineKt.playProgram(player, 7011, 11L, "wav", true, completion));
        assertEquals(server.baseUrl() + "/series/demo/secret/7011.wav", player.getCurrentUrl());
        for (int i = 0; i < 250 && player.getPlayer().getDuration() == C.TIME_UNSET; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return player;
    }

    private void remove(Fragment fragment) {
        host.get().getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }

    /** The stored position/duration of episode 7011, waited for until it is [expected] (the write runs on IO). */
    private String awaitStored(String expected) throws Exception {
        String stored = null;
        for (int i = 0; i < 250 && !expected.equals(stored); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try (Cursor c = sqlite.query("SELECT position_ms || '/' || duration_ms FROM episode_last_played_positions WHERE series_id = 11 AND episode_xc_id = 7011")) {
                stored = c.moveToFirst() ? c.getString(0) : null;
            }
            Thread.sleep(20);
        }
        return stored;
    }

    /** The series details (SeriesBrowserFragment opened for series 11), whose actions read the stored positions. */
    private android.view.View openDetails() {
        SeriesBrowserFragment browser = SeriesBrowserFragment.newInstance(11L, false);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, browser).commitNow();
        return browser.getDetailsFragment().getView();
    }

    /** Some 8-bit mono silence at 8000 Hz as a WAV file of [seconds]: its bytes are below 0x80, which the stub's text carries unchanged. */
    private static String silence(int seconds) {
        int dataSize = 8000 * seconds;
        StringBuilder wav = new StringBuilder(dataSize + 44).append("RIFF");
        appendLe(wav, 36 + dataSize, 4);
        wav.append("WAVEfmt ");
        appendLe(wav, 16, 4);
        appendLe(wav, 1, 2);
        appendLe(wav, 1, 2);
        appendLe(wav, 8000, 4);
        appendLe(wav, 8000, 4);
        appendLe(wav, 1, 2);
        appendLe(wav, 8, 2);
        wav.append("data");
        appendLe(wav, dataSize, 4);
        for (int i = 0; i < dataSize; i++) {
            wav.append('\0');
        }
        return wav.toString();
    }

    private static void appendLe(StringBuilder out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.append((char) ((value >> (8 * i)) & 0xFF));
        }
    }
}
