package unnamed;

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

    /** Stores the Xtream Codes account's movies and opens the movies screen, once its first movie is listed. */
    private static VodBrowseFragment2 openMovies() throws Exception {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        AppSettings.init(RuntimeEnvironment.getApplication());
        XtreamMovieSyncTest.storeAccountMovies(TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase());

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
}
