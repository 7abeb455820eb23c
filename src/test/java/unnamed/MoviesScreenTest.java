package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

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

/**
 * The movies screen of the main navigation (MoviesFactory, as MainActivity.switchFragment makes it)
 * lists the categories of an Xtream Codes account's movies stored by PlaylistSync, and the first
 * category's movies in its browser, with the first movie's details beside them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class MoviesScreenTest {

    /** The screen's host; destroyed first, so that no load of the screen outlives the test's database. */
    private static ActivityController<FragmentActivity> host;

    @After
    public void dropDatabase() {
        host.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    /** The texts shown under view, in layout order. */
    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Runs the main looper while the lists are read on the IO dispatcher, until text is shown; its
     * clock moves on with the wait, for the screens' delayed loads (the details wait 500 ms between two).
     */
    static List<String> awaitTexts(View view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !texts(view, new ArrayList<>()).contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return texts(view, new ArrayList<>());
    }

    /**
     * Stores the Xtream Codes account's movies (and what the statements in [more] add) and opens
     * the movies screen, once its first movie is listed.
     */
    private static VodBrowseFragment2 openMovies(String... more) throws Exception {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        AppSettings.init(RuntimeEnvironment.getApplication());
        XtreamMovieSyncTest.storeAccountMovies(TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase());
        for (String statement : more) {
            TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase().execSQL(statement);
        }

        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        VodBrowseFragment2 movies = MoviesFactory.create(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, movies).commitNow();
        awaitTexts(movies.getView(), "A Film");
        return movies;
    }

    @Test
    public void categoriesMoviesAndTheSelectedMoviesDetailsAreShown() throws Exception {
        VodBrowseFragment2 movies = openMovies();
        assertTrue(texts(movies.getBinding().verticalGrid, new ArrayList<>()).contains("Films"));
        assertTrue(texts(movies.getContentFragment().getGridFragment().getView(), new ArrayList<>()).contains("A Film"));

        // The first movie is selected as the list is shown; its details are read from the database.
        List<String> details = awaitTexts(movies.getContentFragment().getRowsFragment().getView(), "A Film");
        assertTrue(details.contains("A Film"));
        assertTrue(details.contains("7.5"));
    }

    /**
     * A grouping change while the screen waits under another one (its view gone) reloads its list
     * without its view; back on the screen, the movies are listed again.
     */
    @Test
    public void aGroupingChangeWhileTheScreenIsCoveredKeepsItsList() throws Exception {
        VodBrowseFragment2 movies = openMovies();
        FragmentActivity activity = host.get();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new androidx.fragment.app.Fragment())
                .addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();

        AppSettings.getPreferences().edit().putBoolean("shouldGroupAllMoviesByCategories", true).commit();
        shadowOf(Looper.getMainLooper()).idle();

        activity.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(awaitTexts(movies.getContentFragment().getGridFragment().getView(), "A Film").contains("A Film"));
    }

    /** The row of the screen's category list whose title is name. */
    static int rowOf(List<?> rows, String name) {
        for (int i = 0; i < rows.size(); i++) {
            if (((SectionItem) rows.get(i)).subtitle.equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /**
     * The movie list filters: a chosen category of the list (ResumeDispatcher 6, ItemSelectedBlock)
     * lists its own movies only, the playlist's row all of them.
     */
    @Test
    public void aChosenCategoryListsItsMoviesOnly() throws Exception {
        VodBrowseFragment2 movies = openMovies(
                "INSERT INTO movie_categories (id, playlist_id, xc_id, name, is_visible, position_in_playlist) VALUES (50, 1, 11, 'Docs', 1, 5)",
                "INSERT INTO movies (id, playlist_id, category_id, xc_id, name, display_mode, position_in_category) VALUES (60, 1, 50, 502, 'A Doc', 1, 0)");
        View grid = movies.getContentFragment().getGridFragment().getView();
        assertTrue(texts(grid, new ArrayList<>()).contains("A Film"));

        List<?> rows = ((ExpandableAdapter) movies.getBinding().verticalGrid.getAdapter()).items();
        movies.getBinding().verticalGrid.setSelectedPosition(rowOf(rows, "Docs"));
        for (int i = 0; i < 100 && (texts(grid, new ArrayList<>()).contains("A Film") || !texts(grid, new ArrayList<>()).contains("A Doc")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        List<String> shown = texts(grid, new ArrayList<>());
        assertTrue(shown.contains("A Doc"));
        assertFalse(shown.contains("A Film"));
    }
}
