package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.tv.ui.MainActivity;

import com.jkqyt.tivi.R;

import java.time.Duration;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * An episode's Watch on the series screen plays the episode in the main screen's player host:
 * SeriesBrowserFragment.onItemClicked routes it (TvGuideRouteCoroutine 1, routeSeriesCategory)
 * past the account check, which reads AppPreferences (README); the test begins there, in the main
 * screen past its terms read, as SearchNavigationTest does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = SearchNavigationTest.AcceptedTerms.class,
        instrumentedPackages = "ar.zalvilin.core.domain.PlaylistManager")
public class SeriesEpisodePlaybackTest {

    private ActivityController<MainActivity> host;

    @After
    public void dropDatabase() {
        host.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Stores an Xtream Codes account with its series A Show (7), starts the main screen and opens the
     * series over it, as a search result's click does; its later player host comes without the
     * channel panel, whose programmes list reads AppPreferences (README), as in SearchNavigationTest.
     */
    private SeriesBrowserFragment openSeries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        TvPlayerDatabase.instance = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Demo', 'xc:{\"url\":\"http://xc.test\",\"username\":\"u\",\"password\":\"p\"}', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO series (id, playlist_id, xc_id, name, display_mode) VALUES (7, 1, 701, 'A Show', 1)");

        host = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        MainActivity activity = host.get();
        idle();
        SeriesBrowserFragment series = SeriesBrowserFragment.newInstance(7L, false);
        activity.replaceFragment(series, "series_browser");
        idle();
        new ViewModelProvider(activity).get(VmSettings.class).isFirstRun();
        return series;
    }

    @Test
    public void anEpisodesWatchPlaysItInThePlayerHost() throws Exception {
        SeriesBrowserFragment series = openSeries();
        MainActivity activity = host.get();

        // What the Watch of episode 9001 (an mp4) launches past the account check.
        BuildersKt.launch(DelayCoroutine.scope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new TvGuideRouteCoroutine(7L, 9001, "mp4", series.playbackInfo, activity, null, 1));
        idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.id00da) instanceof PlayerHostFragment);
        assertEquals("http://xc.test/series/u/p/9001.mp4", activity.getPlayerController().getCurrentUrl());
        assertEquals(9001, series.playbackInfo.episodeXcId);
    }

    /** A retried Watch has no check: the shown series' episode plays by the link the series builds (PlaybackSuspendLambda 5). */
    @Test
    public void aRetriedWatchPlaysByTheSeriesLink() throws Exception {
        SeriesBrowserFragment series = openSeries();

        series.onItemClicked(new EpisodeDetails(false, 9001, "mp4", "Pilot", null), true);
        idle();

        assertEquals("http://xc.test/series/u/p/9001.mp4", host.get().getPlayerController().getCurrentUrl());
        assertEquals(9001, series.playbackInfo.episodeXcId);
    }
}
