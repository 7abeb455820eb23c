/*
 * Runs a PlaylistSync update of playlist 1 against an in-memory Room database that already holds
 * two movies. A PlaylistSnapshot built from the stored movies lets resolveItem match each read
 * MovieEntity with a stored row. flushPending then writes the results, and the test reads the
 * movies table ordered by name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A playlist update matches the movies it reads with the stored ones through the playlist's
 * indexes of them (PlaylistSnapshot, built by PlaylistGrouper): from past insertInBatches' write
 * check (NativeCore.isEnabled, false here), as it runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieUpdateTest {

    @Test
    public void m3uMoviesAreMatchedByNameAndTheMissingOnesMarked() throws Exception {
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        // Sets the instance so that code reaching TvPlayerDatabase.instance uses this database; it
        // is cleared again at the end.
        TvPlayerDatabase.instance = db;
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 2, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        // Stores two movies: id 1 rated 6.0, and id 2, which the read list below never contains.
        sqlite.execSQL("INSERT INTO movies (id, playlist_id, name, url, rating, position_in_category, display_mode) VALUES"
                + " (1, 1, 'Harbour Lights', 'http://localhost/movie/11.mp4', 6.0, 0, 1),"
                + " (2, 1, 'Gone Film', 'http://localhost/movie/99.mp4', NULL, 1, 1)");

        // The source playlist has an empty channel list; only the two movies below are fed in.
        Playlist2 source = new Playlist2("http://localhost/home.m3u", false, "Home", null, 0, null, null, null, null, null,
                null, null, Collections.emptyList());
        PlaylistSync sync = new PlaylistSync(source, 1L);
        sync.snapshot = new PlaylistSnapshot(source, db.flowCoordinator().getStoredMovies(1L));
        // This movie has the same name and URL as stored movie 1 but a new rating of 7.5; Cold
        // Spring has no stored match.
        MovieEntity rated = movie("Harbour Lights", "http://localhost/movie/11.mp4", 7.5f, 0);
        MovieEntity added = movie("Cold Spring", "http://localhost/movie/12.mp4", null, 1);
        for (MovieEntity read : new MovieEntity[]{rated, added}) {
            // resolveItem is a suspend function, so each item runs in its own runBlocking with the
            // continuation as its last argument.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> sync.resolveItem(read, 0, completion));
        }
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> sync.flushPending(true, completion));

        // Rows sorted by name are Cold Spring (new, not deleted), then Gone Film (id 2, marked
        // deleted because it was not read), then Harbour Lights (id 1 kept, its rating now 7.5).
        try (Cursor c = sqlite.query("SELECT id, name, rating, deleted_time IS NOT NULL FROM movies ORDER BY name")) {
            assertEquals(3, c.getCount());
            c.moveToFirst();
            assertEquals("Cold Spring", c.getString(1));
            assertEquals(0, c.getInt(3));
            c.moveToNext();
            assertEquals(2, c.getLong(0));
            assertEquals(1, c.getInt(3));
            c.moveToNext();
            assertEquals(1, c.getLong(0));
            assertEquals(7.5, c.getDouble(2), 0.001);
            assertEquals(0, c.getInt(3));
        }
        db.close();
        TvPlayerDatabase.instance = null;
    }

    /**
     * Builds a MovieEntity for playlist 1 with id 0 and display mode NORMAL; every field other
     * than name, url, rating and position is null.
     */
    private static MovieEntity movie(String name, String url, Float rating, int position) {
        return new MovieEntity(0L, 1L, null, null, null, null, name, url, null, rating, null, null, null, position,
                null, null, null, DisplayMode.NORMAL, null, null, null, null, null, null);
    }
}
