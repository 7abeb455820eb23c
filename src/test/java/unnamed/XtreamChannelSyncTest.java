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

    /**
     * The account's channels join the channel groups of their live categories by category id.
     * getCachedChannels hands the groups past a class check whose name the guard library decodes
     * (null here), so the test makes them itself, one a category as its Xtream branch builds them,
     * and stores them as syncChannels does; what it checks is the channel write that follows
     * (saveEntities), which places each channel in its category's group.
     */
    @Test
    public void channelsJoinTheirCategorysGroup() throws Exception {
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Demo', 'xc:demo', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        XcPlaylist playlist = readAccount();
        java.util.List<ChannelGroup> groups = new java.util.ArrayList<>();
        for (ar.zalvilin.core.data.network.xtreamcodes.LiveCategory category : playlist.liveCategories) {
            groups.add(new ChannelGroup(0L, 1L, (int) category.categoryId, null, category.categoryName, false, groups.size(), null));
        }
        PlaylistSyncer syncer = new PlaylistSyncer(playlist, 1L);
        syncer.getChannelDao().insertGroups(groups);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                PlaylistSyncer.saveEntities(syncer, completion));

        try (Cursor c = sqlite.query("SELECT g.name, g.xc_id, c.name FROM channels c INNER JOIN channel_groups g"
                + " ON c.original_group_id == g.id WHERE c.playlist_id = 1 ORDER BY c.xc_id")) {
            assertEquals(3, c.getCount());
            c.moveToFirst();
            assertEquals("News", c.getString(0)); // the server's " News ", trimmed
            assertEquals(1, c.getInt(1));
            c.moveToLast();
            assertEquals("Sport", c.getString(0));
            assertEquals("Sport Two", c.getString(2));
        }
        db.close();
        TvPlayerDatabase.instance = null;
    }
}
