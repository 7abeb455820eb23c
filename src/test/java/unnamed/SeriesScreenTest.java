package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.time.Duration;
import java.util.ArrayList;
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
 * The series screen of the main navigation (SeriesFactory, as MainActivity.switchFragment makes it)
 * lists the stored series categories, its browser the series of the category selected first, and
 * the details of a chosen series with its seasons and episodes from an Xtream Codes server (stubs/).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SeriesScreenTest {

    /** The screen's host; destroyed first, so that no load of the screen outlives the test's database. */
    private static ActivityController<FragmentActivity> host;

    private final XtreamServer server = new XtreamServer();

    @After
    public void dropDatabase() throws InterruptedException {
        // A series' details load holds the repository's one gate; it is let finish, so that the
        // next test's loads don't wait on a gate whose holder can no longer resume.
        for (int i = 0; i < 100 && SeriesRepository.fetchMutexGate.isLocked(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        server.close();
        host.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void categoriesSeriesAndTheSelectedSeriesDetailsAreShown() throws Exception {
        server.start();
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").build();
        AppSettings.init(RuntimeEnvironment.getApplication());
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        // The series of an Xtream Codes account, whose url holds the server's params as JSON after "xc:".
        PlaylistRows.insert(sqlite, "1, 'Demo', 'xc:{\"url\":\"" + server.baseUrl() + "\",\"username\":\"demo\",\"password\":\"secret\"}',"
                + " 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 0, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO series_categories (id, playlist_id, xc_id, name, is_visible, position_in_playlist) VALUES (1, 1, 20, 'Shows', 1, 0)");
        sqlite.execSQL("INSERT INTO series (id, playlist_id, category_id, xc_id, name, display_mode, position_in_category) VALUES (11, 1, 1, 701, 'A Show', 2, 0)");
        sqlite.execSQL("INSERT INTO series (id, playlist_id, category_id, xc_id, name, display_mode, position_in_category) VALUES (12, 1, 1, 702, 'Harbour', 2, 1)");

        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        VodBrowseFragment series = SeriesFactory.create(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, series).commitNow();

        MoviesScreenTest.awaitTexts(series.getView(), "Harbour");
        assertTrue(MoviesScreenTest.texts(series.getBinding().verticalGrid, new ArrayList<>()).contains("Shows"));
        List<String> browser = MoviesScreenTest.texts(series.getVodBrowser().getGridFragment().getView(), new ArrayList<>());
        assertTrue(browser.contains("A Show"));
        assertTrue(browser.contains("Harbour"));

        // Choosing the first series opens its details, with its seasons, from the server's get_series_info.
        series.getVodBrowser().getGridFragment().getBinding().gridView.getChildAt(0).performClick();
        List<String> details = MoviesScreenTest.awaitTexts(series.getVodBrowser().getDetailsFragment().getView(), "1 season");
        assertTrue(details.contains("A Show"));
        assertTrue(details.contains("1 season"));
        assertTrue(details.contains("Drama"));

        // Below them, its season's episodes from the same answer, each card titled with its number.
        List<String> episodes = MoviesScreenTest.awaitTexts(series.getVodBrowser().getView(), "E1. Pilot");
        assertTrue(episodes.contains("E1. Pilot"));
        assertTrue(episodes.contains("E2. Second Night"));
    }

    /**
     * The series list filters: a chosen category of the list (ResumeDispatcher 19) lists its own
     * series only, the playlist's row all of them.
     */
    @Test
    public void aChosenCategoryListsItsSeriesOnly() throws Exception {
        server.start();
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").build();
        AppSettings.init(RuntimeEnvironment.getApplication());
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Demo', 'xc:{\"url\":\"" + server.baseUrl() + "\",\"username\":\"demo\",\"password\":\"secret\"}',"
                + " 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 0, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO series_categories (id, playlist_id, xc_id, name, is_visible, position_in_playlist) VALUES (1, 1, 20, 'Shows', 1, 0)");
        sqlite.execSQL("INSERT INTO series_categories (id, playlist_id, xc_id, name, is_visible, position_in_playlist) VALUES (2, 1, 21, 'Cartoons', 1, 1)");
        sqlite.execSQL("INSERT INTO series (id, playlist_id, category_id, xc_id, name, display_mode, position_in_category) VALUES (11, 1, 1, 701, 'A Show', 2, 0)");
        sqlite.execSQL("INSERT INTO series (id, playlist_id, category_id, xc_id, name, display_mode, position_in_category) VALUES (13, 1, 2, 703, 'A Cartoon', 2, 0)");

        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        VodBrowseFragment series = SeriesFactory.create(true);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, series).commitNow();
        MoviesScreenTest.awaitTexts(series.getView(), "A Show");
        View grid = series.getVodBrowser().getGridFragment().getView();
        assertTrue(MoviesScreenTest.texts(grid, new ArrayList<>()).contains("A Cartoon"));

        List<?> rows = ((SectionAdapter) series.getBinding().verticalGrid.getAdapter()).getCurrentList();
        series.getBinding().verticalGrid.setSelectedPosition(MoviesScreenTest.rowOf(rows, "Cartoons"));
        for (int i = 0; i < 100 && (MoviesScreenTest.texts(grid, new ArrayList<>()).contains("A Show") || !MoviesScreenTest.texts(grid, new ArrayList<>()).contains("A Cartoon")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        List<String> shown = MoviesScreenTest.texts(grid, new ArrayList<>());
        assertTrue(shown.contains("A Cartoon"));
        assertFalse(shown.contains("A Show"));
    }
}
