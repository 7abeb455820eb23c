/*
 * Stores a Series3 through the series insert adapter in a real Room database, reads the row back
 * column by column by the id the insert returns, then checks the portal item parsed from the
 * series' JSON. The playlist row goes in first so that the series has a playlist to belong to.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.network.stalker.VodItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A series of a Stalker playlist is stored through the series insert adapter and its columns come
 * back as bound; its stored portal item is read back from stalker_json.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesRowTest {

    @Test
    public void seriesRowIsStoredColumnByColumn() {
        TvPlayerDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db")
                .allowMainThreadQueries().build();
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        // The first value is the playlist id, 1, which the series below names as its playlist.
        PlaylistRows.insert(sqlite, "1, 'Portal', 's:{}', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");

        // The id 0 is not the stored one; the insert returns the row's id, used in the query
        // below. The stalker id 77 matches the JSON's "id", and the null category id is checked as
        // a NULL column.
        Series3 series = new Series3(0L, 1L, null, null, 77L, "{\"id\":\"77\",\"name\":\"Night Shift\",\"is_series\":\"1\"}",
                "Night Shift", null, 7.5f, null, 3, null, null, null, DisplayMode.NORMAL, null, Boolean.TRUE, null, null, null);
        long id = DBUtil.performBlocking(db, false, true,
                connection -> new TableInsertionAdapter(18).insertAndReturnId(connection, series));

        try (Cursor c = sqlite.query("SELECT name, stalker_id, rating, position_in_category, is_favorite, category_id FROM series WHERE id = ?",
                new Object[]{id})) {
            assertTrue(c.moveToFirst());
            assertEquals("Night Shift", c.getString(0));
            assertEquals(77L, c.getLong(1));
            // 7.5 is exact as a float, so reading it back as a double compares with no tolerance.
            assertEquals(7.5, c.getDouble(2), 0.0);
            assertEquals(3, c.getInt(3));
            // Boolean.TRUE is stored as the integer 1.
            assertEquals(1, c.getInt(4));
            assertTrue(c.isNull(5));
        }

        // The JSON string becomes a VodItem on first access; its "id" string "77" comes back as
        // the Long 77.
        VodItem item = (VodItem) series.lazyDelegate.getValue();
        assertEquals(Long.valueOf(77L), item.id);
        assertTrue(item.isSeries());
        // The database was never set as TvPlayerDatabase.instance and no @After closes it, so the
        // test closes it itself.
        db.close();
    }
}
