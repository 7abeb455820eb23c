package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.tv.ui.MainActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A channel found by the search opens in the main screen's player: the search hands it, with the
 * group it plays in, to SearchNavigationCoroutine, which plays it in the guide's player and takes
 * the main screen from the search to the guide's full-screen player. MainActivity's start reads the
 * accepted terms version from AppPreferences, which can't initialise without the guard library
 * (README): the test begins past that read, with the terms accepted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = SearchNavigationTest.AcceptedTerms.class,
        instrumentedPackages = "ar.zalvilin.core.domain.PlaylistManager")
public class SearchNavigationTest {

    /** The main screen's start-up reads past AppPreferences: terms accepted, no overlay permission to ask for. */
    @Implements(className = "ar.zalvilin.core.domain.PlaylistManager")
    public static class AcceptedTerms {
        @Implementation
        protected static int getPlaylistCount() {
            return 1;
        }

        @Implementation
        protected static boolean isUpdatePending() {
            return false;
        }
    }

    private static ActivityController<MainActivity> host;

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
     * Stores a playlist with one channel (A News, in its group News), starts the main screen on the
     * guide and opens the search over it; the found channel is clicked, as its card's click
     * (ListenerSpec) hands it to the search, and the activity's looper runs until the search's
     * navigation is done ([preferSearch]: the "prefer the search screen" setting).
     */
    private static SearchFragment clickFoundChannel(boolean preferSearch) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        AppSettings.INSTANCE.setPreferSearchScreen(preferSearch);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        TvPlayerDatabase.instance = Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 2, 0, 0, 1, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO channel_groups (id, playlist_id, name, is_custom) VALUES (10, 1, 'News', 0)");
        sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time, last_group_type_id,"
                + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                + " VALUES (1, 1, 'A News', 'http://localhost/news', '', '', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 2, '', '')");
        sqlite.execSQL("INSERT INTO channel_group_links (channel_id, group_id) VALUES (1, 10)");
        AppSettings.INSTANCE.setOpenTvGuideOnStart(true);

        // Not made visible: a drawn guide row loads its programme slots, whose gap filling
        // (ProgramRepository.addTimeSlots) never ends here once the guard's checks have run (README).
        host = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        MainActivity activity = host.get();
        idle();
        // The main screen's first player host, with its channel panel, has been made: the panel's
        // programmes list reads AppPreferences (README); the guide's player host comes without it.
        new ViewModelProvider(activity).get(VmSettings.class).isFirstRun();
        activity.openSearch(1);
        idle();
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("search");

        List<?> found = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(TvPlayerDatabase.instance.channelDao().search("\"a*\"", false), c));
        SearchFragment.openSearch(search, (ChannelForTvGuide) found.get(0), null, 2);
        idle();
        return search;
    }

    @Test
    public void aFoundChannelPlaysInTheGuidesPlayer() throws Exception {
        SearchFragment search = clickFoundChannel(false);
        MainActivity activity = host.get();

        assertEquals("http://localhost/news", activity.getPlayerController().getCurrentUrl());
        // The search gives way to the guide's full-screen player; back brings the search again.
        assertEquals(SortingViewMode.PLAYER, activity.getTvGuideFragment().mode);
        assertFalse(search.isAdded());
        FragmentManager manager = activity.getSupportFragmentManager();
        assertEquals("back_stack_tv_guide", manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName());
    }

    /** With "prefer the search screen" set, the channel plays and the search stays open over the guide. */
    @Test
    public void withTheSearchPreferredTheSearchStays() throws Exception {
        SearchFragment search = clickFoundChannel(true);
        MainActivity activity = host.get();

        assertEquals("http://localhost/news", activity.getPlayerController().getCurrentUrl());
        assertTrue(search.isAdded());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
