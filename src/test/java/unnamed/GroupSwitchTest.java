/*
 * Checks that turning one group's switch off hides only that group. The test builds the app's Room
 * database into the shared TvPlayerDatabase.instance and writes two visible group option rows with
 * raw SQL. It then runs the switch's coroutine to completion with runBlocking and reads back which
 * rows now have is_visible = 0. @After closes and clears that shared instance, so each test must
 * set it before use.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A group's switch on the groups screen hides that one group in the app database. */
@RunWith(RobolectricTestRunner.class)
public class GroupSwitchTest {

    @After
    public void dropDatabase() {
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void switchedOffGroupIsHidden() throws Exception {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        // Rows 1 and 2 both start visible, so the check can tell whether the switch changed only
        // its own group.
        for (long id = 1; id <= 2; id++) {
            sqlite.execSQL("INSERT INTO channel_group_options (id, type, playlist_id, sorting, prev_sorting, is_visible, are_favorites_only) VALUES (?, 0, 1, 1, 1, 1, 0)",
                    new Object[]{id});
        }

        // What ChannelGroupsFragment's switch launches for a group that has its options row.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new StartupCheckCoroutine(2L, false, null, 0));

        // Exactly one hidden row, id 2, is expected; row 1 staying visible shows the change
        // touched only the group that was passed in.
        try (Cursor c = sqlite.query("SELECT id FROM channel_group_options WHERE is_visible = 0")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(2, c.getLong(0));
        }
    }
}
