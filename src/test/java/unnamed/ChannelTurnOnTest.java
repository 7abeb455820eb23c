package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.tv.reminders.ui.ReminderPopupActivity;
import ar.zalvilin.tv.ui.MainActivity;

import com.jkqyt.tivi.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A channel chosen in a group of the player's host is recorded as turned on from that group
 * (PlayerHostFragment.applyGuideData launches DatabaseLookupContinuation's variant 1, which runs
 * ChannelQueries.recordTurnOn, variant 0). Variant 0 writes only past its key check and
 * NativeCore.isReady, which never pass here (README), so the tests begin with the write it makes
 * then (ChannelTurnOnUpdate). The reminder's Watch restores the channel's group as the main screen
 * then plays it (FetchBlock case 2: ChannelQueries.resolveGroupSelection into the settings' last
 * group), with no last group in the settings yet.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelTurnOnTest {

    private Application app;
    private SupportSQLiteDatabase sqlite;

    @Before
    public void storeChannelInTwoGroups() {
        app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        TvPlayerDatabase.instance = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time, last_group_type_id,"
                + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                + " VALUES (5, 1, 'News', 'http://localhost/news', '', '', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 1, '', '')");
        sqlite.execSQL("INSERT INTO channel_groups (id, playlist_id, name, is_custom, position_in_playlist) VALUES (1, 1, 'News', 0, 1)");
        sqlite.execSQL("INSERT INTO channel_groups (id, playlist_id, name, is_custom, position_in_playlist) VALUES (2, 1, 'Local', 0, 2)");
        // Linked to News first: the group a channel with no last group of its own is restored in.
        sqlite.execSQL("INSERT INTO channel_group_links (channel_id, group_id) VALUES (5, 1)");
        sqlite.execSQL("INSERT INTO channel_group_links (channel_id, group_id) VALUES (5, 2)");
    }

    @After
    public void dropDatabase() {
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void playedChannelIsRecentAndItsGroupIsRestored() throws Exception {
        long playedAt = System.currentTimeMillis();
        turnOn(playedAt, 2L);

        // What the recently watched channels read: turned on, most recent first.
        assertEquals(playedAt, longOf("SELECT last_turn_on_time FROM channels WHERE id = 5"));
        watchReminderOfChannel5();
        assertEquals(5L, AppSettings.INSTANCE.getLastChannelId());
        assertEquals(ChannelGroupType.GROUP.code, AppSettings.INSTANCE.getLastGroupTypeId());
        assertEquals(1L, AppSettings.INSTANCE.getLastGroupPlaylistId());
        assertEquals(2L, AppSettings.INSTANCE.getLastGroupId());
    }

    /** A group the channel has left since it was played is not restored: its first group is. */
    @Test
    public void groupTheChannelLeftIsNotRestored() throws Exception {
        turnOn(System.currentTimeMillis(), 2L);
        sqlite.execSQL("DELETE FROM channel_group_links WHERE group_id = 2");

        watchReminderOfChannel5();
        assertEquals(ChannelGroupType.GROUP.code, AppSettings.INSTANCE.getLastGroupTypeId());
        assertEquals(1L, AppSettings.INSTANCE.getLastGroupId());
    }

    /** The turn-on write past variant 0's checks: channel 5 from group [groupId] of playlist 1. */
    private static void turnOn(long time, long groupId) {
        TvPlayerDatabase db = TvPlayerDatabase.instance;
        QueryRunner.run(db.dao().database, false, true,
                ChannelTurnOnUpdateKt.ChannelTurnOnUpdate(time, groupId, ChannelGroupType.GROUP.code, 1L, 5L, null));
    }

    /** The reminder popup of a programme of channel 5 about to start, and its Watch button. */
    private void watchReminderOfChannel5() throws Exception {
        long start = System.currentTimeMillis() / 1000L + 60L;
        sqlite.execSQL("INSERT INTO reminders (id, channel_id, program_start_seconds, program_stop_seconds, program_title, program_desc)"
                + " VALUES (1, 5, ?, ?, 'Evening news', '')", new Object[]{start, start + 1800L});
        Intent popup = new Intent(app, ReminderPopupActivity.class).putExtra(ReminderPopupActivity.EXTRA_REMINDER_ID, 1L);
        ReminderPopupActivity activity = Robolectric.buildActivity(ReminderPopupActivity.class, popup).setup().get();
        Button watch = activity.findViewById(R.id.reminder_primary);
        for (int i = 0; i < 500 && !watch.hasOnClickListeners(); i++) {
            // The buttons take clicks 1.5 s after the reminder shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        watch.performClick();
        Intent main = null;
        for (int i = 0; i < 500 && main == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            main = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        // No player runs: the main screen comes up to play the channel.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    private long longOf(String sql) {
        try (android.database.Cursor c = sqlite.query(sql)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }
}
