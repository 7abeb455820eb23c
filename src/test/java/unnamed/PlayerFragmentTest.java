package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import androidx.preference.PreferenceManager;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import ar.zalvilin.tv.player.ui.CustomPlayerView;
import ar.zalvilin.tv.player.ui.SleepTimerWorker;

import com.jkqyt.tivi.R;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player screen: a dead stream ends in the player's error, display modes, the sleep timer. */
@RunWith(RobolectricTestRunner.class)
public class PlayerFragmentTest {

    private Application app;
    private PlayerFragment fragment;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new PlayerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void deadStreamShowsThePlayersError() throws Exception {
        fragment.playLive("http://127.0.0.1:9/dead.ts");
        for (int i = 0; i < 100 && fragment.getErrorMessage() == null; i++) {
            // Retries of the loader wait on the emulated clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertEquals(Player.STATE_IDLE, fragment.getPlayer().getPlaybackState());
        assertNotNull(fragment.getPlayer().getPlayerError());
        assertEquals(app.getString(R.string.player_error, fragment.getPlayer().getPlayerError().getErrorCodeName()), fragment.getErrorMessage());
    }

    @Test
    public void catchupWithoutArchiveSaysSo() {
        fragment.playCatchup(new CatchupInfo(1L, "http://tv.test/live/news.ts", CatchupType.NONE, null, 0, null, 0L, 3600_000L, "News", false));
        assertNull(fragment.getCurrentUrl());
        assertEquals(app.getString(R.string.player_no_archive), fragment.getErrorMessage());
    }

    @Test
    public void displayModeSetsThePictureRatio() {
        CustomPlayerView view = fragment.getPlayerView();
        view.applyResizeMode(DisplayMode.RATIO_4_3, false);
        view.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        assertEquals(1200, view.getContentFrame().getMeasuredWidth());
        assertEquals(900, view.getContentFrame().getMeasuredHeight());
    }

    @Test
    public void playbackStartsTheSleepTimer() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("sleepTimerDelay", 30).commit();
        fragment.playLive("http://tv.test/live/news.ts");
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SleepTimerWorker.WORK_NAME).get();
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
    }
}
