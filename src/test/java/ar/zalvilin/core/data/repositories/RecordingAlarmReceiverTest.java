package ar.zalvilin.core.data.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.domain2.RecordingWorker;
import ar.zalvilin.tv.TvPlayerApplication;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.ScheduleAlarmCoroutine;

/**
 * A scheduled recording sets the recording alarm at its start (ScheduleAlarmCoroutine 0, as the
 * editor's save and the boot receiver set it); when the clock reaches it, RecordingAlarmReceiver
 * hands the recording to its RecordingWorker (the unique work "recording_<id>"), which runs. The
 * work keeps the recording's id only under the app's own application class (MediaUtils'
 * class-name check), so the test runs the real application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TvPlayerApplication.class)
public class RecordingAlarmReceiverTest {

    @Test
    public void scheduledRecordingFiresThroughItsAlarmAndWorker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        TvPlayerDatabase.instance = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        long start = System.currentTimeMillis() / 1000L + 600L;
        TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO recordings (id, start_seconds,"
                + " stop_seconds, file_path, original_channel_name, last_played_position_ms, status, display_mode)"
                + " VALUES (1, ?, ?, '', 'News', 0, 1, 1)", new Object[]{start, start + 1800L});
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The alarms run on Robolectric's clock, which starts here at the wall clock's time.
        ShadowAlarmManager.setAutoSchedule(true);
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new ScheduleAlarmCoroutine(0L, null, 0).invokeSuspend(continuation));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(start * 1000L, alarm.getTriggerAtMs());

        // The clock moves on to the recording's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        WorkManager workManager = WorkManager.getInstance(app);
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("recording_1").get();
        for (int i = 0; i < 500 && (infos.isEmpty() || !infos.get(0).getState().isFinished()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            infos = workManager.getWorkInfosForUniqueWork("recording_1").get();
        }
        WorkInfo work = infos.get(0);
        assertTrue(work.getTags().contains(RecordingWorker.class.getName()));
        // The work's input, read off the main thread as WorkManager's database asks.
        WorkSpec spec = Executors.newSingleThreadExecutor().submit(() -> WorkManagerImpl.getInstance(app).getWorkDatabase()
                .workSpecDao().getWorkSpec(work.getId().toString())).get();
        assertEquals(1L, spec.input.getLong("recording_id", 0L));
        assertEquals(WorkInfo.State.SUCCEEDED, work.getState());
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }
}
