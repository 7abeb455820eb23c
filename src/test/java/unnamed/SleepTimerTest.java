package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import androidx.preference.Preference;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import ar.zalvilin.tv.player.ui.SleepTimerWorker;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player menu's sleep timer: the minutes chosen start the timer, whose run stops playback. */
@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {

    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;

    /** The player leaves the session's list (PlayerFragment.sessionPlayers) with its view. */
    @After
    public void destroyActivity() {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void chosenMinutesStartTheTimerThatStopsPlayback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        PlayerFragment player = new PlayerFragment();
        // The panel's content, as SleepTimerDialog gives it.
        SleepTimerPreferenceFragment panel = new SleepTimerPreferenceFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player)
                .add(android.R.id.content, panel).commitNow();
        player.playLive("http://tv.test/live/news.ts");

        // The panel's rows come from NativeBridge.addPreference (the guard library, absent here):
        // the tap comes with the key that row has.
        Preference row = new Preference(activity);
        row.setKey("30");
        panel.onPreferenceTapped(row);

        assertEquals(30, AppSettings.INSTANCE.getDelay());
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SleepTimerWorker.WORK_NAME).get();
        assertEquals(1, infos.size());
        assertEquals(TimeUnit.MINUTES.toMillis(30), infos.get(0).getInitialDelayMillis());

        assertEquals(Player.STATE_BUFFERING, player.getPlayer().getPlaybackState());
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptySet(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, EmptyCoroutineContext.INSTANCE,
                new WorkManagerTaskExecutor(Runnable::run), null, null, null);
        SleepTimerWorker worker = new SleepTimerWorker(app, params);
        // The worker stops the players on the main thread, which the test holds: it runs on its
        // own thread while the main looper goes on.
        Thread run = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> worker.doWork(c));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        run.start();
        for (int i = 0; i < 200 && run.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            run.join(20);
        }
        assertEquals(Player.STATE_IDLE, player.getPlayer().getPlaybackState());
    }
}
