/*
 * Checks that a playlist moved on PlaylistOrderFragment keeps its new place. The test seeds a
 * file-backed Room database with two playlists and shows the fragment in a bare activity. It then
 * ends a one-place move of the first row and checks both stored positions and the sorting setting.
 * waitFor, which other tests reuse, pumps the main looper until a condition holds. The teardown
 * closes and clears the static database that the test sets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reorder playlists: a playlist moved on the screen keeps its new place, and the sorting turns manual. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistOrderFragmentTest {

    @After
    public void dropDatabase() {
        // Closing and clearing the shared static keeps the next test from reusing this connection
        // or file.
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void movedPlaylistKeepsItsPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        // A named on-disk database without main-thread queries, so the fragment's loads must run
        // off the main thread.
        TvPlayerDatabase.instance = Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Alpha', 'http://localhost/a.m3u', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        PlaylistRows.insert(sqlite, "2, 'Beta', 'http://localhost/b.m3u', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        PlaylistOrderFragment screen = new PlaylistOrderFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // The screen loads its rows asynchronously; the move is only valid once both playlists are
        // listed.
        waitFor(() -> screen.items != null && screen.items.size() == 2);

        // The held first row released one place down, as the grid's key handling ends a move.
        assertTrue(screen.canSwapItems(0, 1));
        // The first row's id is read rather than assumed; with ids 1 and 2, 3 - first is the other
        // playlist.
        long first = ((Playlist) screen.items.get(0)).playlistId;
        // Clearing the selection ends the move and triggers the asynchronous position write
        // awaited next.
        screen.onSelectionCleared();
        waitFor(() -> position(sqlite, first) == 0);

        assertEquals(1, position(sqlite, 3 - first));
        assertEquals(1, AppSettings.instance.getPlaylistsSorting());
    }

    private static long position(SupportSQLiteDatabase sqlite, long id) {
        try (Cursor c = sqlite.query("SELECT position FROM playlists WHERE id = ?", new Object[]{id})) {
            c.moveToFirst();
            // -1 stands for a NULL position, so an unpositioned playlist never matches 0 or 1.
            return c.isNull(0) ? -1 : c.getLong(0);
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of idling the main looper plus a 20 ms sleep, about 4 s, after which an
        // unmet condition fails the assertion.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
