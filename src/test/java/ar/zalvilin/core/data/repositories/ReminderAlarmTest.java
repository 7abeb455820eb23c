package ar.zalvilin.core.data.repositories;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.tv.reminders.ui.ReminderPopupActivity;

import com.jkqyt.tivi.R;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.AppSettings;
import unnamed.ScheduleAlarmCoroutine;

/**
 * A reminder for a programme sets the reminder alarm the way the app sets it again
 * (ScheduleAlarmCoroutine 1, which TimeoutSettingsFragment2 and MediaUtils.awaitResult launch): at
 * the programme's start less the reminder lead, to ReminderAlarmReceiver with that start. At that
 * time the receiver opens the reminder's popup, which shows the programme.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmTest {

    @Test
    public void reminderFiresItsPopupBeforeTheProgramme() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TvPlayerDatabase.instance = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time, last_group_type_id,"
                + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                + " VALUES (1, 1, 'News', 'http://localhost/s', '', '', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 0, '', '')");
        long start = System.currentTimeMillis() / 1000L + 3600L;
        sqlite.execSQL("INSERT INTO reminders (channel_id, program_start_seconds, program_stop_seconds, program_title, program_desc)"
                + " VALUES (1, ?, ?, 'Evening news', '')", new Object[]{start, start + 1800L});
        // The user has let the app set exact alarms (Android 12 on).
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The alarms run on Robolectric's clock, which starts here at the wall clock's time.
        ShadowAlarmManager.setAutoSchedule(true);
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new ScheduleAlarmCoroutine(0L, null, 1).invokeSuspend(continuation));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals((start - AppSettings.INSTANCE.reminderLeadMinutes() * 60L) * 1000L, alarm.getTriggerAtMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderAlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals(start, intent.getLongExtra(ReminderAlarmReceiver.EXTRA_PROGRAM_START_SECONDS, 0L));

        // The clock moves on an hour, past the alarm's time: the receiver opens the reminder's popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        Intent popup = null;
        for (int i = 0; i < 500 && popup == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            popup = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(ReminderPopupActivity.class.getName(), app.getPackageManager().resolveActivity(popup, 0).activityInfo.name);
        ReminderPopupActivity activity = Robolectric.buildActivity(ReminderPopupActivity.class, popup).setup().get();
        TextView title = activity.findViewById(R.id.reminder_title);
        for (int i = 0; i < 500 && title.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Evening news", title.getText().toString());
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }
}
