/*
 * Runs two Robolectric tests against an in-memory Room database installed as
 * TvPlayerDatabase.instance. The first reads a playlist from a local Stalker portal through
 * RemoteClient.readPlaylist and stores its channels with PlaylistSyncer.saveEntities. The second
 * builds an IdPlaylistType by hand and checks how SeriesSyncer matches its series to stored rows.
 * In each test the database is seeded through the raw SQLite handle, the suspend calls run inside
 * runBlocking, and the tables are then queried directly. Each test ends by closing the database
 * and clearing the static instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.network.stalker.VodItem;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StalkerPortal;

/**
 * A Stalker playlist's update reads the stand-in portal as UpdateOnePlaylistWorker reads it
 * (RemoteClient.readPlaylist) and PlaylistSyncer writes its channels. As in PlaylistUpdateTest the
 * update's own matching is refused here (no activation; processItems' usage check reads
 * AppPreferences), so the test begins past it, at the syncer's channel write (saveEntities). The
 * groups wait on getCachedChannels' class check (StringCipher answers no name here).
 */
@RunWith(RobolectricTestRunner.class)
public class StalkerPlaylistUpdateTest {

    @Test
    public void channelsOfThePortalAreStored() throws Exception {
        // allowMainThreadQueries lets the suspend calls run by runBlocking on the test thread
        // reach Room.
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        // The code under test reads the database through this static field, so it must be set
        // before any read or sync runs.
        TvPlayerDatabase.instance = db;
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        try (StalkerPortal portal = (StalkerPortal) new StalkerPortal().start()) {
            // The address is "s:" followed by JSON holding portal_url and mac. The same string is
            // stored on the playlist row and passed to readPlaylist, so the row and the read
            // describe one portal.
            String url = "s:{\"portal_url\":\"" + portal.baseUrl() + "\",\"mac\":\"" + StalkerPortal.MAC + "\"}";
            // Creates playlist id 1, which both the syncer's 1L and the final query's playlist_id
            // = 1 refer to.
            PlaylistRows.insert(sqlite, "1, 'Portal', '" + url + "', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
            // runBlocking takes a lambda of (scope, continuation), which lets Java call the
            // suspend readPlaylist; its Object result is cast to the playlist model.
            IdPlaylistType read = (IdPlaylistType) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> RemoteClient.readPlaylist(url, c));
            assertEquals(3, read.genres.size());
            PlaylistSyncer syncer = new PlaylistSyncer(read, 1L);
            // saveEntities is static and takes the syncer. It runs inside the try block, so the
            // portal is closed only after the channels are written.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                    PlaylistSyncer.saveEntities(syncer, completion));
        }

        // Ordering by stalker_id makes the first row the channel with id 9001 and the last row the
        // one with the highest id.
        try (Cursor c = sqlite.query("SELECT name, stalker_id, url, tvg_id, catchup_hours FROM channels WHERE playlist_id = 1 ORDER BY stalker_id")) {
            assertEquals(3, c.getCount());
            c.moveToFirst();
            assertEquals("News One", c.getString(0));
            assertEquals(9001L, c.getLong(1));
            // The url column holds this "ffrt " address, not the /play/ link that create_link
            // returns.
            assertEquals("ffrt http://localhost/ch/9001", c.getString(2));
            assertEquals("news.one", c.getString(3));
            // The catch-up hours come out as 48, the archive duration the portal gives this
            // channel.
            assertEquals(48, c.getInt(4));
            c.moveToLast();
            assertEquals("Sport Two", c.getString(0));
        }
        // The database is closed and the static instance cleared so the next test starts with
        // neither.
        db.close();
        TvPlayerDatabase.instance = null;
    }

    /**
     * A portal's series update (SeriesSyncer.handleSeriesList; its NativeCore.isReady check refuses
     * here, so the test runs its matching pass and final flush as it does past the check) matches
     * each series of a genre to its own stored row: the stored ones keep their rows, a new one is
     * added and one the portal no longer lists is removed.
     */
    @Test
    public void seriesOfAGenreKeepTheirOwnRows() throws Exception {
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        // The playlist address is just "s:{}", because this test reads nothing from the network.
        PlaylistRows.insert(sqlite, "1, 'Portal', 's:{}', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        // Category row 1 carries stalker_id 7 and stalker_genre_id 30, the same ids as
        // PortalVodCategory(7L) and PortalVodGroup(30L) below, so that group's series belong to
        // this category.
        sqlite.execSQL("INSERT INTO series_categories (id, playlist_id, stalker_id, stalker_genre_id, name, is_visible, position_in_playlist) VALUES (1, 1, 7, 30, 'Drama', 1, 0)");
        // Three stored series, with stalker ids 101, 102 and 103 at positions 0, 1 and 2.
        sqlite.execSQL("INSERT INTO series (id, playlist_id, category_id, stalker_id, name, display_mode, position_in_category) VALUES (10, 1, 1, 101, 'First Show', 0, 0)");
        sqlite.execSQL("INSERT INTO series (id, playlist_id, category_id, stalker_id, name, display_mode, position_in_category) VALUES (11, 1, 1, 102, 'Second Show', 0, 1)");
        sqlite.execSQL("INSERT INTO series (id, playlist_id, category_id, stalker_id, name, display_mode, position_in_category) VALUES (12, 1, 1, 103, 'Gone Show', 0, 2)");
        // Against the stored rows, 101 and 102 match rows 10 and 11, 104 has no row, and 103 is
        // absent, so row 12 has no counterpart.
        List<VodItem> drama = List.of(
                new VodItem(101L, "First Show", null, null, null, null, null, null, null, null, 1),
                new VodItem(102L, "Second Show", null, null, null, null, null, null, null, null, 1),
                new VodItem(104L, "New Show", null, null, null, null, null, null, null, null, 1));
        // Only the last list is filled: one category, 7, holding group 30 with the three series
        // above.
        IdPlaylistType read = new IdPlaylistType("http://portal.test", List.of(), List.of(), List.of(), null, null, null, 3,
                List.of(), List.of(new PortalVodCategory(7L, List.of(new PortalVodGroup(30L, "Drama", drama)))));

        SeriesSyncer syncer = new SeriesSyncer(read, 1L);
        // Loads playlist 1's stored rows through PlaylistDataQuery; they form the cache that the
        // matching pass compares against.
        List<StalkerResponseAlt> stored = (List<StalkerResponseAlt>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, completion) -> QueryRunner.performSuspending(new PlaylistDataQuery(1L, null, 25), db, true, false, completion));
        // syncState is set before collectSeries, which reads it while matching.
        syncer.syncState = new PlaylistCache(read, stored, 2);
        // The raw Continuation cast lets the lambda's completion be passed to collectSeries.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                syncer.collectSeries(read, 1L, new ListTask(syncer, 0, null, 3), (Continuation) completion));
        // The matching pass only collects changes; flushPending(true) writes them, so the rows are
        // checked after it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                syncer.flushPending(true, (Continuation) completion));

        // Three rows are expected: 10 and 11 keep their ids and names, the new "New Show" row
        // follows them, and row 12 is gone.
        try (Cursor c = sqlite.query("SELECT id, name FROM series WHERE playlist_id = 1 ORDER BY id")) {
            assertEquals(3, c.getCount());
            c.moveToFirst();
            assertEquals(10L, c.getLong(0));
            assertEquals("First Show", c.getString(1));
            c.moveToNext();
            assertEquals(11L, c.getLong(0));
            assertEquals("Second Show", c.getString(1));
            c.moveToNext();
            assertEquals("New Show", c.getString(1));
        }
        db.close();
        TvPlayerDatabase.instance = null;
    }
}
