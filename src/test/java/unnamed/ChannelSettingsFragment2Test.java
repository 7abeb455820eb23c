/*
 * Stores two unblocked channels in one playlist and builds the channel options' view model for
 * channel 6. It runs the blocking coroutine on it to completion. It then checks that exactly one
 * channel is blocked and that it is 6, so channel 5 was left alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The channel options' blocking toggle (refreshChannelAccess, once no PIN is asked or it was
 * given) blocks the one channel whose options are open.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSettingsFragment2Test {

    @After
    public void dropDatabase() {
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void blockingToggleBlocksTheChannel() throws Exception {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 2, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        // Both channels start with is_blocked 0, so any blocked row afterwards was set by the
        // toggle.
        for (long id = 5; id <= 6; id++) {
            sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                    + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time,"
                    + " last_group_type_id, last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                    + " VALUES (?, 1, 'Channel', 'http://localhost/s', '', '', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 0, '', '')",
                    new Object[]{id});
        }

        // The options screen's view model for channel 6, and the toggle as refreshChannelAccess
        // launches it for a channel not blocked yet.
        ChannelGroupRepository options = new ChannelGroupRepository(6L, new ChannelGroupData(ChannelGroupType.GROUP, 1L, 1L));
        // runBlocking completes the coroutine before the query reads the table.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SelectedStateCoroutine(options, true, null, 5));

        try (Cursor c = sqlite.query("SELECT id FROM channels WHERE is_blocked = 1")) {
            // One blocked row means channel 5, in the same playlist, was not touched.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(6, c.getLong(0));
        }
    }
}
