/*
 * Checks that toggling a movie's favourite mark adds it to, and removes it from, the category flow
 * that VodRepository serves. Each test publishes its own Room database as the static
 * TvPlayerDatabase.instance, because neither the toggle nor the repository is handed a database.
 * Both helpers block on runBlocking, so the toggle and the reads run in turn: toggle, read,
 * toggle, read. After each test the instance is closed and cleared, so the next test must build a
 * new one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My list's movies: the movie details' favourite toggle (StartupCheckCoroutine 9) puts a movie in
 * the "my list" category that the my-movies screen observes (VodRepository, category type MY_LIST),
 * and toggling it again takes it out.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListMoviesTest {

    @After
    public void dropDatabase() {
        // Closed before it is cleared; once cleared, nothing here can reach the old instance to
        // close it.
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    /**
     * Blocks until runBlocking finishes the launch of the coroutine with this movie id and
     * favourite flag. The 9 is passed as given.
     */
    private static void toggle(long movieId, boolean favorite) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                CoroutineLauncher.launch(EmptyCoroutineContext.INSTANCE, new StartupCheckCoroutine(movieId, favorite, null, 9), c));
    }

    /**
     * A new flow is built on each call, so every read starts its own query of the current rows
     * rather than reusing an earlier collection.
     */
    @SuppressWarnings("unchecked")
    private static List<CacheEntry> myMovies() throws Exception {
        // The flow starts with an empty list before its first query (FeatureFlags.asFlow).
        kotlinx.coroutines.flow.Flow<Object> flow = (kotlinx.coroutines.flow.Flow<Object>) VodRepository.INSTANCE
                .observeCategoryMovies(new SeriesCategory3(0L, 5, 0L), Collections.emptyList());
        // first stops collecting after one value, so the result is a snapshot taken after the
        // empty starting list has been skipped.
        return (List<CacheEntry>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                FlowKt.first(FlowKt.drop(flow, 1), c));
    }

    @Test
    public void favouriteMovieIsListedUntilToggledOff() throws Exception {
        // Set before any read, because the toggle and the repository find the database only
        // through this static field.
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 2, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        // Category 1 is visible and both movies below belong to it.
        sqlite.execSQL("INSERT INTO movie_categories (id, playlist_id, name, is_visible) VALUES (1, 1, 'Drama', 1)");
        // Both movies start with is_favorite 0, so the first read must come back empty.
        sqlite.execSQL("INSERT INTO movies (id, playlist_id, category_id, name, display_mode, is_favorite) VALUES (11, 1, 1, 'Harbour Lights', 0, 0)");
        sqlite.execSQL("INSERT INTO movies (id, playlist_id, category_id, name, display_mode, is_favorite) VALUES (12, 1, 1, 'Cold Spring', 0, 0)");
        assertTrue(myMovies().isEmpty());

        // Only movie 12 is marked, so movie 11 must stay out of the list while Cold Spring appears
        // with its favourite flag set.
        toggle(12L, true);
        List<CacheEntry> listed = myMovies();
        assertEquals(1, listed.size());
        assertEquals("Cold Spring", listed.get(0).name);
        assertEquals(Boolean.TRUE, listed.get(0).isFavorite);

        // Toggling the same movie off must empty the list again.
        toggle(12L, false);
        assertTrue(myMovies().isEmpty());
    }
}
