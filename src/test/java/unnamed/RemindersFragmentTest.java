package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A stored reminder selected in the reminders screen shows its programme in the info panel beside
 * the list (ResumeDispatcher 17 -> EntrySelectedBlock 25 -> SuspendQueryTask 20 -> DatabaseTask 11),
 * and its playlist in the header.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersFragmentTest {

    @After
    public void dropDatabase() {
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    /** A playlist with one channel (5) and a reminder of its programme an hour from now; the screen opened on them. */
    private static RemindersFragment openOnOneReminder() {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time,"
                + " last_group_type_id, last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                + " VALUES (5, 1, 'News One', 'http://localhost/s', '', '', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 0, '', '')");
        long start = System.currentTimeMillis() / 1000L + 3600L;
        sqlite.execSQL("INSERT INTO reminders (channel_id, program_start_seconds, program_stop_seconds, program_title, program_desc)"
                + " VALUES (5, ?, ?, 'Evening News', 'The day in brief')", new Object[]{start, start + 1800L});
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RemindersFragment fragment = new RemindersFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The reminder titles the list shows, once they are the expected ones (or after 10 s). */
    private static List<String> awaitTitles(RemindersFragment fragment, List<String> expected) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 200 && !titles.equals(expected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            titles.clear();
            for (Object row : ((VodRowAdapter) fragment.getB().recyclerView.getAdapter()).getCurrentList()) {
                if (row instanceof ReminderItem) {
                    titles.add(((ReminderItem) row).reminder.programTitle);
                }
            }
        }
        return titles;
    }

    /**
     * The screen lists the stored reminders (its model, DatabaseViewModel, made through
     * ViewModelSupplier2 0) and follows the table: a reminder stored or deleted while it is open
     * shows or goes.
     */
    @Test
    public void storedRemindersAreListedAndFollowed() throws Exception {
        RemindersFragment fragment = openOnOneReminder();
        assertEquals(List.of("Evening News"), awaitTitles(fragment, List.of("Evening News")));

        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        long later = System.currentTimeMillis() / 1000L + 7200L;
        sqlite.execSQL("INSERT INTO reminders (channel_id, program_start_seconds, program_stop_seconds, program_title, program_desc)"
                + " VALUES (5, ?, ?, 'Late Film', '')", new Object[]{later, later + 5400L});
        // Written past Room, so the tracker is told as a Room write tells it.
        TvPlayerDatabase.instance.getInvalidationTracker().refreshAsync();
        assertEquals(List.of("Evening News", "Late Film"), awaitTitles(fragment, List.of("Evening News", "Late Film")));

        sqlite.execSQL("DELETE FROM reminders WHERE program_title = 'Evening News'");
        TvPlayerDatabase.instance.getInvalidationTracker().refreshAsync();
        assertEquals(List.of("Late Film"), awaitTitles(fragment, List.of("Late Film")));
    }

    @Test
    public void selectedReminderShowsInTheInfoPanel() throws Exception {
        RemindersFragment fragment = openOnOneReminder();
        ProgramInfoFragment info = (ProgramInfoFragment) fragment.getChildFragmentManager().findFragmentById(R.id.id00ee);

        // The list is read on the IO dispatcher; its first reminder row (after the day heading) is selected.
        for (int i = 0; i < 200 && fragment.getB().grid.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        fragment.getB().grid.setSelectedPosition(1);
        for (int i = 0; i < 200 && !"Evening News".contentEquals(info.getB().tvTitle.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Evening News", info.getB().tvTitle.getText().toString());
        assertEquals("The day in brief", info.getB().tvDescription.getText().toString());
        // The header names the reminder's channel's playlist (updateHeader).
        assertEquals("Home", fragment.getB().statusText.getText().toString());
    }
}
