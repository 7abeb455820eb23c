/*
 * Tests the display mode screen. It stores movie 3 with display_mode 1 and hands NativeBridge the
 * movie id and a player view. It adds the screen and taps a row keyed with the 4:3 mode's code.
 * The view must show the new mode at once, and the movies table is polled until its display_mode
 * changes. Teardown clears the static NativeBridge fields and the static database, since the next
 * test would otherwise see them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.tv.player.ui.CustomPlayerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The display mode screen: the mode picked shows at once and is kept for the movie that plays. */
@RunWith(RobolectricTestRunner.class)
public class AspectRatioPreferenceFragmentTest {

    @After
    public void tearDown() {
        NativeBridge.cachedId = null;
        NativeBridge.playerView = null;
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void pickedModeIsShownAndKeptForTheMovie() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        // The screen reaches the database through this static instance, so it is set before the
        // screen is added.
        TvPlayerDatabase.instance = Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://tv.test/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        // The movie starts at display_mode 1; the poll below treats 1 as "not yet written".
        sqlite.execSQL("INSERT INTO movies (id, playlist_id, name, url, display_mode) VALUES (3, 1, 'Movie', 'http://vod.test/movie.mp4', 1)");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // What plays now and its view are handed to the screen by the guard library's
        // NativeBridge.ˌᴵ (absent here), as are its rows (NativeBridge.addPreference): the test
        // hands them on itself and taps with the key the 4:3 row has.
        NativeBridge.cachedId = 3L;
        NativeBridge.playerView = new CustomPlayerView(activity);
        AspectRatioPreferenceFragment screen = new AspectRatioPreferenceFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        Preference row = new Preference(activity);
        // The row's key is the mode's code as a string, which is how the tap identifies the chosen
        // mode.
        row.setKey(String.valueOf(DisplayMode.RATIO_4_3.code));
        screen.onPreferenceTapped(row);

        // The view changes synchronously on the tap, so no waiting is needed before this check.
        assertEquals(DisplayMode.RATIO_4_3, NativeBridge.playerView.getDisplayMode());
        int stored = 1;
        // Polls up to 100 rounds of about 20 ms, idling the main looper each time, until the
        // stored value differs from 1.
        for (int i = 0; i < 100 && stored == 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            try (Cursor c = sqlite.query("SELECT display_mode FROM movies WHERE id = 3")) {
                c.moveToFirst();
                stored = c.getInt(0);
            }
        }
        assertEquals(DisplayMode.RATIO_4_3.code, stored);
    }
}
