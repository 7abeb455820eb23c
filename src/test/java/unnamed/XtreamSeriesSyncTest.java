package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The series of an Xtream Codes account, read from the stand-in server as a playlist's update
 * reads it (EncoderContext.readAccount), are stored by SeriesSyncer in their categories, through
 * the first-import path (saveSeriesList, syncSeries): the update's matching (refreshAndRecord) is
 * refused by its NativeCore.isReady check here.
 */
@RunWith(RobolectricTestRunner.class)
public class XtreamSeriesSyncTest {

    @Test
    public void seriesOfTheAccountAreStoredInTheirCategories() throws Exception {
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class)
                .allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Demo', 'xc:demo', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        XcPlaylist playlist = XtreamChannelSyncTest.readAccount();
        SeriesSyncer syncer = new SeriesSyncer(playlist, 1L);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                SeriesSyncer.saveSeriesList(syncer, completion));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                syncer.syncSeries((Continuation) completion));

        try (Cursor c = sqlite.query("SELECT s.name, s.xc_id, s.image, s.rating, s.last_modified_time, c.name, c.xc_id"
                + " FROM series s JOIN series_categories c ON c.id == s.category_id WHERE s.playlist_id = 1")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("A Show", c.getString(0));
            assertEquals(701, c.getInt(1));
            assertEquals("http://posters.test/show.jpg", c.getString(2));
            assertEquals(8.0, c.getDouble(3), 0.001);
            assertEquals(1700000000L, c.getLong(4));
            assertEquals("Shows", c.getString(5));
            assertEquals(20, c.getInt(6));
        }
        // The read series list is dropped once written.
        assertEquals(0, playlist.series.size());
        db.close();
        TvPlayerDatabase.instance = null;
    }
}
