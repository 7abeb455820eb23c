package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.XtreamServer;

/**
 * An Xtream Codes playlist's update reads the account from the stand-in server as
 * UpdateOnePlaylistWorker reads it (EncoderContext.readAccount) and PlaylistSyncer writes its
 * live channels. As in PlaylistUpdateTest the update's own matching is refused here (no
 * activation; processItems' usage check reads AppPreferences), so the test begins past it, at the
 * syncer's channel write (saveEntities). The groups wait on getCachedChannels' class check.
 */
@RunWith(RobolectricTestRunner.class)
public class XtreamChannelSyncTest {

    /** The stand-in's account, read as UpdateOnePlaylistWorker reads the stored playlist "xc:demo". */
    static XcPlaylist readAccount() throws Exception {
        try (XtreamServer server = (XtreamServer) new XtreamServer().start()) {
            return EncoderContext.readAccount("xc:demo",
                    new XtreamCodes.Params(1L, server.baseUrl(), XtreamServer.USERNAME, XtreamServer.PASSWORD, "ts"));
        }
    }

    @Test
    public void channelsOfTheAccountAreStored() throws Exception {
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Demo', 'xc:demo', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        XcPlaylist playlist = readAccount();
        assertEquals("Europe/Madrid", playlist.serverTimezone);
        assertEquals(1, playlist.vodStreamCount);
        PlaylistSyncer syncer = new PlaylistSyncer(playlist, 1L);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                PlaylistSyncer.saveEntities(syncer, completion));

        try (Cursor c = sqlite.query("SELECT name, xc_id, tvg_id, catchup_hours, position_in_playlist FROM channels"
                + " WHERE playlist_id = 1 ORDER BY xc_id")) {
            assertEquals(3, c.getCount());
            c.moveToFirst();
            assertEquals("News One", c.getString(0));
            assertEquals(101, c.getInt(1));
            assertEquals("news.one", c.getString(2));
            assertEquals(7 * 24, c.getInt(3)); // the archive's days, in hours
            c.moveToLast();
            assertEquals("sport.two", c.getString(2));
        }
        db.close();
        TvPlayerDatabase.instance = null;
    }
}
