/*
 * Checks that the movies of an Xtream Codes account are written with their categories. The test
 * opens an in-memory Room database and sets it as TvPlayerDatabase.instance, so the sync code
 * writes there. storeAccountMovies inserts playlist row 1, fetches the movie categories and movies
 * from a local Xtream server through Retrofit, and places them in an XcPlaylist. It then runs
 * PlaylistSync's syncCategories and refreshPlaylist in that order, each to completion with
 * runBlocking. The test reads back the joined movie and category row and checks that the
 * playlist's movie list was emptied.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import stubs.XtreamServer;

/** The movies of an Xtream Codes account are stored by PlaylistSync, each in its category. */
@RunWith(RobolectricTestRunner.class)
public class XtreamMovieSyncTest {

    @Test
    public void moviesOfTheAccountAreStoredInTheirCategories() throws Exception {
        // Room refuses queries on the main thread by default, and this test runs its queries on
        // its own thread.
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        // The code under test reaches the database through this static field. It is cleared at the
        // end so that no later test sees a closed database.
        TvPlayerDatabase.instance = db;
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        XcPlaylist playlist = storeAccountMovies(sqlite);

        try (Cursor c = sqlite.query("SELECT m.name, m.xc_id, m.image, m.rating, m.added_time, c.name, c.xc_id, c.max_movie_added_time"
                + " FROM movies m JOIN movie_categories c ON c.id == m.category_id WHERE m.playlist_id = 1")) {
            // The served account holds exactly one movie.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("A Film", c.getString(0));
            assertEquals(501, c.getInt(1));
            assertEquals("http://posters.test/film.jpg", c.getString(2));
            assertEquals(7.5, c.getDouble(3), 0.001);
            assertEquals(1700000000L, c.getLong(4));
            assertEquals("Films", c.getString(5));
            assertEquals(10, c.getInt(6));
            // With a single movie, the category's latest added time equals that movie's added
            // time.
            assertEquals(1700000000L, c.getLong(7));
        }
        // The read movie lists are dropped once written.
        assertEquals(0, playlist.vodStreams.size());
        db.close();
        TvPlayerDatabase.instance = null;
    }

    /**
     * Stores the Xtream Codes account's movie categories and movies as a first import stores them
     * (PlaylistSync's writes wait for the guard, README), for playlist 1; answers the read playlist.
     */
    static XcPlaylist storeAccountMovies(SupportSQLiteDatabase sqlite) throws Exception {
        PlaylistRows.insert(sqlite, "1, 'Demo', 'xc:demo', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");

        XcPlaylist playlist;
        // The server closes when this block ends, so every fetch happens here and the sync works
        // only from the lists the playlist holds.
        try (XtreamServer server = (XtreamServer) new XtreamServer().start()) {
            XtreamCodesApi api = new Retrofit.Builder().baseUrl(server.baseUrl() + "/")
                    .addConverterFactory(JsonConverterFactory.INSTANCE).build().create(XtreamCodesApi.class);
            String user = XtreamServer.USERNAME;
            String password = XtreamServer.PASSWORD;
            List<Object> none = Collections.emptyList();
            // The categories and movies are copied into ArrayLists because the sync empties the
            // movie list once it has written it, as the test's check on vodStreams shows.
            playlist = new XcPlaylist("xc:demo", null, null, null, null, 0, none, none,
                    new ArrayList<>(api.getVodCategories("ua", user, password, "get_vod_categories").execute().body()),
                    new ArrayList<>(api.getVodStreams("ua", user, password, "get_vod_streams").execute().body()), none, none);
        }

        // Playlist id 1 matches the row inserted above.
        PlaylistSync sync = new PlaylistSync(playlist, 1L);
        // Categories are written first. Each movie row points at its category row by category_id,
        // and the test's join depends on that link.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                PlaylistSync.Companion.syncCategories(sync, completion));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                PlaylistSync.Companion.refreshPlaylist(sync, completion));
        return playlist;
    }
}
