package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.tv.ui.MainActivity;

import com.jkqyt.tivi.R;

import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The main screen shows the TV guide when a screen in it asks for the guide (ScreenNavigation.navigateToGuide,
 * as the player's "TV guide" item and its channel panel do): from the home screen the guide takes the main
 * content. Begins past MainActivity's terms read from AppPreferences (README), as SearchNavigationTest does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = SearchNavigationTest.AcceptedTerms.class,
        instrumentedPackages = "ar.zalvilin.core.domain.PlaylistManager")
public class MainScreenGuideTest {

    @Test
    public void homeGivesWayToTheGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        AppSettings.INSTANCE.setOpenTvGuideOnStart(false);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        TvPlayerDatabase.instance = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        PlaylistRows.insert(TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase(),
                "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 2, 0, 0, 1, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 1");
        // Not made visible: a drawn guide row loads its programme slots, whose gap filling never ends
        // here once the guard's checks have run (README).
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        try {
            MainActivity activity = host.get();
            idle();
            Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.id00da);
            assertTrue(home instanceof HomeFragment);
            assertNull(activity.getTvGuideFragment());

            ScreenNavigation.navigateToGuide(home);
            idle();
            TvGuideFragment guide = activity.getTvGuideFragment();
            assertNotNull(guide);
            assertSame(guide, activity.getSupportFragmentManager().findFragmentById(R.id.id00da));
        } finally {
            host.destroy();
            shadowOf(Looper.getMainLooper()).idle();
            TvPlayerDatabase.instance.close();
            TvPlayerDatabase.instance = null;
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
