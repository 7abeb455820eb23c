/*
 * Stores two movies for one playlist and checks the rows that land in the movies table. A Room
 * database is built, a playlist row with id 1 is inserted by raw SQL, and both MovieEntity objects
 * go to the flow coordinator's suspending process call inside runBlocking. Caller lets that call
 * be made from Java by wrapping runBlocking's continuation. Once runBlocking returns, the table is
 * queried directly, bypassing the DAO.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A playlist's movies are stored through the movie DAO of TvPlayerDatabase and read back. */
@RunWith(RobolectricTestRunner.class)
public class MoviesStoreTest {

    /** The frame a caller of process stands for: it hands the result on unchanged. */
    private static final class Caller extends ContinuationBase {
        /**
         * Takes runBlocking's continuation as its completion, so process can be handed this frame
         * as its continuation.
         */
        Caller(Continuation completion) {
            super(completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            return result;
        }
    }

    @Test
    public void playlistMoviesAreStoredAndReadBack() throws Exception {
        // Asking for the writable database below opens the file and creates Room's schema, so the
        // raw inserts that follow find their tables.
        TvPlayerDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").build();
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        // Playlist id 1 is the one both entities carry and the one the read-back query filters on.
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 2, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");

        ArrayList<MovieEntity> movies = new ArrayList<>();
        // The 1L matches the playlist above, and 11 here is read back later as xc_id, just as 12
        // is for the second movie.
        movies.add(new MovieEntity(0L, 1L, null, 11, null, null, "Harbour Lights", "http://localhost/movie/11.mp4", null, null,
                1000L, null, null, 1, null, null, null, DisplayMode.NORMAL, null, null, null, null, null, null));
        movies.add(new MovieEntity(0L, 1L, null, 12, null, null, "Cold Spring", "http://localhost/movie/12.mp4", null, 6.5f,
                2000L, null, null, 0, null, null, null, DisplayMode.NORMAL, null, null, null, null, null, null));
        // runBlocking blocks the test thread until process finishes, so the rows are in place when
        // the query below runs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                db.flowCoordinator().process(movies, new Caller(completion)));

        // Ordered by position_in_category, the second entity added comes back first, so the stored
        // positions differ from the list order; a count of 2 shows neither movie was dropped.
        try (Cursor c = sqlite.query("SELECT name, url, xc_id FROM movies WHERE playlist_id = 1 ORDER BY position_in_category")) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("Cold Spring", c.getString(0));
            assertEquals(12, c.getInt(2));
            c.moveToNext();
            assertEquals("Harbour Lights", c.getString(0));
            assertEquals("http://localhost/movie/11.mp4", c.getString(1));
        }
        db.close();
    }
}
