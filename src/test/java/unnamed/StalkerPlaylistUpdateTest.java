package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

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
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        try (StalkerPortal portal = (StalkerPortal) new StalkerPortal().start()) {
            String url = "s:{\"portal_url\":\"" + portal.baseUrl() + "\",\"mac\":\"" + StalkerPortal.MAC + "\"}";
            PlaylistRows.insert(sqlite, "1, 'Portal', '" + url + "', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
            IdPlaylistType read = (IdPlaylistType) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> RemoteClient.readPlaylist(url, c));
            assertEquals(3, read.genres.size());
            PlaylistSyncer syncer = new PlaylistSyncer(read, 1L);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                    PlaylistSyncer.saveEntities(syncer, completion));
        }

        try (Cursor c = sqlite.query("SELECT name, stalker_id, url, tvg_id, catchup_hours FROM channels WHERE playlist_id = 1 ORDER BY stalker_id")) {
            assertEquals(3, c.getCount());
            c.moveToFirst();
            assertEquals("News One", c.getString(0));
            assertEquals(9001L, c.getLong(1));
            assertEquals("ffrt http://localhost/ch/9001", c.getString(2));
            assertEquals("news.one", c.getString(3));
            assertEquals(48, c.getInt(4));
            c.moveToLast();
            assertEquals("Sport Two", c.getString(0));
        }
        db.close();
        TvPlayerDatabase.instance = null;
    }
}
