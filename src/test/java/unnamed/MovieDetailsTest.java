package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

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

/**
 * A movie opened by its id (VodBrowserFragment.newInstance, as a search result's click opens it over
 * the main screen, whose start stops at AppPreferences) shows its details and actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class MovieDetailsTest {

    /** The screen's host; destroyed first, so that no load of the screen outlives the test's database. */
    private static ActivityController<FragmentActivity> host;

    @After
    public void dropDatabase() {
        host.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void aMovieOpenedByIdShowsItsDetailsAndActions() throws Exception {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        AppSettings.init(RuntimeEnvironment.getApplication());
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        XtreamMovieSyncTest.storeAccountMovies(sqlite);
        long id;
        try (Cursor c = sqlite.query("SELECT id FROM movies WHERE name = 'A Film'")) {
            c.moveToFirst();
            id = c.getLong(0);
        }

        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        VodBrowserFragment browser = VodBrowserFragment.newInstance(id, false);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, browser).commitNow();

        // Its details from the database, and the actions built for it (VodDetailsFragment2.populateActions).
        List<String> details = MoviesScreenTest.awaitTexts(browser.getView(), "Add to My list");
        assertTrue(details.contains("A Film"));
        assertTrue(details.contains("7.5"));
        assertTrue(details.contains("Watch"));
        assertTrue(details.contains("Add to My list"));
    }
}
