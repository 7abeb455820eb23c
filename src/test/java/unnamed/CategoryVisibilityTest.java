/*
 * Seeds a Room database with one playlist and three visible movie categories. It then hides
 * categories 1 and 3 with updateMovieCategoryVisibility and checks that only category 2 is still
 * visible. The database is installed as the shared TvPlayerDatabase instance, and the teardown
 * closes and clears it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hiding movie categories through the app database reaches only the listed categories. */
@RunWith(RobolectricTestRunner.class)
public class CategoryVisibilityTest {

    @After
    public void dropDatabase() {
        // Closing and nulling the shared instance makes the next test build its own database
        // instead of reusing this one.
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void listedMovieCategoriesAreHidden() throws Exception {
        // Set as the shared instance before the call, which is given no database of its own.
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 3, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        for (long id = 1; id <= 3; id++) {
            // All three start visible, so any category left visible afterwards shows that it was
            // not in the list.
            sqlite.execSQL("INSERT INTO movie_categories (id, playlist_id, name, is_visible) VALUES (?, 1, ?, 1)", new Object[]{id, "Category " + id});
        }

        // runBlocking drives the suspend function to completion on this thread, so the query below
        // sees its writes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UpdateCategoryVisibilityCoroutineKt.updateMovieCategoryVisibility(Arrays.asList(1L, 3L), false, continuation));

        try (Cursor c = sqlite.query("SELECT id FROM movie_categories WHERE is_visible = 1")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // The one visible row is id 2, the category left out of the list {1, 3}.
            assertEquals(2, c.getLong(0));
        }
    }
}
