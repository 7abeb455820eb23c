/*
 * Builds a file-backed Room database, stores three channel_group_options rows that are all
 * visible, then runs an UPDATE with a two-id IN list through QueryRunner wrapped in a
 * ListInsertContinuation. The query afterwards shows that only the listed rows, ids 1 and 3,
 * changed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A DAO block of the project runs through QueryRunner on a connection of TvPlayerDatabase. */
@RunWith(RobolectricTestRunner.class)
public class DaoBlockTest {

    @Test
    public void groupVisibilityUpdateReachesOnlyTheListedRows() {
        // Main-thread queries are allowed because the inserts, the run and the query below all
        // happen on the test thread.
        TvPlayerDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db")
                .allowMainThreadQueries().build();
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        // Each of ids 1 to 3 starts visible, so a row still visible afterwards is one the IN list
        // did not reach.
        for (long id = 1; id <= 3; id++) {
            sqlite.execSQL("INSERT INTO channel_group_options (id, type, playlist_id, sorting, prev_sorting, is_visible, are_favorites_only) VALUES (?, 0, 1, 1, 1, 1, 0)",
                    new Object[]{id});
        }

        // The statement updateChannelGroupVisibility builds for two ids.
        QueryRunner.run(db, false, true, new ListInsertContinuation(
                "UPDATE channel_group_options SET is_visible = ? WHERE id IN (?,?)", false, Arrays.asList(1L, 3L), null, 0));

        // Exactly one visible row, id 2, is expected: the rows with ids 1 and 3 lost their
        // visibility.
        try (Cursor c = sqlite.query("SELECT id FROM channel_group_options WHERE is_visible = 1")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(2, c.getLong(0));
        }
        // This database is never assigned to TvPlayerDatabase.instance, so closing it here is all
        // the cleanup it needs.
        db.close();
    }
}
