package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.XtreamServer;

/**
 * A series opened by its id (SeriesBrowserFragment.newInstance, as a search result's click opens it
 * over the main screen, whose start stops at AppPreferences) shows its details, seasons and
 * episodes from an Xtream Codes server (stubs/), and its actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SeriesDetailsTest {

    /** The screen's host; destroyed first, so that no load of the screen outlives the test's database. */
    private static ActivityController<FragmentActivity> host;

    private final XtreamServer server = new XtreamServer();

    @After
    public void dropDatabase() {
        server.close();
        host.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    /** Stores the account's series (A Show, 11) with what the statements in [played] keep of its playback. */
    private SupportSQLiteDatabase storeSeries(String... played) throws Exception {
        server.start();
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").build();
        AppSettings.init(RuntimeEnvironment.getApplication());
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Demo', 'xc:{\"url\":\"" + server.baseUrl() + "\",\"username\":\"demo\",\"password\":\"secret\"}',"
                + " 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 0, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO series_categories (id, playlist_id, xc_id, name, is_visible, position_in_playlist) VALUES (1, 1, 20, 'Shows', 1, 0)");
        sqlite.execSQL("INSERT INTO series (id, playlist_id, category_id, xc_id, name, display_mode, position_in_category) VALUES (11, 1, 1, 701, 'A Show', 2, 0)");
        for (String statement : played) {
            sqlite.execSQL(statement);
        }
        return sqlite;
    }

    @Test
    public void aSeriesOpenedByIdShowsItsDetailsSeasonsAndEpisodes() throws Exception {
        storeSeries();

        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        SeriesBrowserFragment browser = SeriesBrowserFragment.newInstance(11L, false);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, browser).commitNow();

        List<String> details = MoviesScreenTest.awaitTexts(browser.getView(), "E1. Pilot");
        assertTrue(details.contains("A Show"));
        assertTrue(details.contains("1 season"));
        assertTrue(details.contains("E1. Pilot"));
        assertTrue(details.contains("E2. Second Night"));
        // Its actions, built by the details' loadRows from the series and its last-played positions
        // (none yet: it starts at the first episode).
        List<String> actions = MoviesScreenTest.awaitTexts(browser.getDetailsFragment().getView(), "Watch S1 E1");
        assertTrue(actions.contains("Watch S1 E1"));
        assertTrue(actions.contains("Add to My list"));
    }

    /**
     * The next episode follows: once an episode was watched to its last three minutes
     * (SeriesRepository.getResumeEpisode, as the details' actions read the series' last episode and
     * its stored position), the details offer the next one; after the series' last episode they
     * start it again from its first.
     */
    @Test
    public void anEpisodeWatchedToItsEndIsFollowedByTheNext() throws Exception {
        storeSeries("UPDATE series SET last_episode_xc_id = 7011, last_turn_on_time = 1 WHERE id = 11",
                "INSERT INTO episode_last_played_positions (series_id, episode_xc_id, position_ms, duration_ms) VALUES (11, 7011, 2500000, 2600000)",
                "INSERT INTO episode_last_played_positions (series_id, episode_xc_id, position_ms, duration_ms) VALUES (11, 7012, 2590000, 2600000)");

        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        SeriesBrowserFragment browser = SeriesBrowserFragment.newInstance(11L, false);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, browser).commitNow();
        List<String> actions = MoviesScreenTest.awaitTexts(browser.getDetailsFragment().getView(), "Watch S1 E2");
        assertTrue(actions.contains("Watch S1 E2"));

        // The last episode watched to its end: no next one, the series starts again.
        TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("UPDATE series SET last_episode_xc_id = 7012 WHERE id = 11");
        host.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        browser = SeriesBrowserFragment.newInstance(11L, false);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, browser).commitNow();
        assertTrue(MoviesScreenTest.awaitTexts(browser.getDetailsFragment().getView(), "Watch S1 E1").contains("Watch S1 E1"));
    }
}
