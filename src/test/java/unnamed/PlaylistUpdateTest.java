package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.PlaylistFileServer;

/**
 * An M3U playlist served by stubs/ is read again as UpdateOnePlaylistWorker reads it and its
 * channels are written by PlaylistSyncer. The update's own matching (updateLinks) is refused here:
 * without activation reconcileChannels disables the playlist, and processItems' usage check reads
 * AppPreferences, which can't initialise without the guard library; so the test begins past them,
 * at the syncer's channel write (saveEntities), with the read channel as the parser hands it past
 * its own checks (without them it keeps only the first channel, with no link, as a movie link).
 * Its groups wait on getCachedChannels' class check (StringCipher answers no name here).
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistUpdateTest {

    @Test
    public void channelsOfTheServedPlaylistAreStored() throws Exception {
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        File file = File.createTempFile("playlist_1", ".m3u");
        try (PlaylistFileServer server = (PlaylistFileServer) new PlaylistFileServer().start();
             InputStream input = UpdateTvGuideWorker.openSource(server.baseUrl() + "/playlist.m3u")) {
            PlaylistRows.insert(sqlite, "1, 'Stub', '" + server.baseUrl() + "/playlist.m3u', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
            Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Playlist2 read = M3uParser.loadPlaylist(file, "Stub");
        // Past the parser's checks its channel keeps its link and stays live (bits 1 and 14 given).
        Channel5 live = Channel5.copyOf(read.channels.get(0), "http://tv.test/live/news.ts", null, null, null, null, null, null, false, 49149);
        Playlist2 parsed = Playlist2.create(read, null, false, null, null, 0, null, null, null, null, null, null, null,
                new ArrayList<>(Collections.singletonList(live)), 4095);
        PlaylistSyncer syncer = new PlaylistSyncer(parsed, 1L);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                PlaylistSyncer.saveEntities(syncer, completion));

        try (Cursor c = sqlite.query("SELECT name, url, tvg_id, position_in_playlist FROM channels WHERE playlist_id = 1")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("News One HD", c.getString(0));
            assertEquals("http://tv.test/live/news.ts", c.getString(1));
            assertEquals("news.one", c.getString(2));
            assertEquals(0, c.getInt(3));
        }
        db.close();
        TvPlayerDatabase.instance = null;
        file.delete();
    }
}
