package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.tv.settings.ui.playlists.wizard.PlaylistWizardActivity;
import ar.zalvilin.tv.ui.MainActivity;

import com.jkqyt.tivi.R;

import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The main screen's start, past its terms-of-use read from AppPreferences, which can't initialise
 * without the guard library (README; the terms are answered as accepted, as in SearchNavigationTest).
 * With no playlist stored the start shows the home screen (the rail open) or the guide; the guide
 * then shows only its no-playlist view, whose button opens the playlist wizard
 * (ClickSuspendLambda). With a playlist the start opens the guide on its channels, its progress up
 * until the first playlist count comes (a null count first, read as none: UiActionLambda 16).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = SearchNavigationTest.AcceptedTerms.class,
        instrumentedPackages = "ar.zalvilin.core.domain.PlaylistManager")
public class StartNavigationTest {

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

    /** The app database, empty. */
    private static SupportSQLiteDatabase newDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        TvPlayerDatabase.instance = Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").build();
        return TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
    }

    /**
     * Starts the main screen. Not made visible: a drawn guide row loads its programme slots, whose
     * gap filling never ends here once the guard's checks have run (README).
     */
    private MainActivity start() throws InterruptedException {
        host = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        idle();
        return host.get();
    }

    @Test
    public void firstStartWithoutPlaylistLeadsToTheWizard() throws Exception {
        newDatabase();
        MainActivity activity = start();
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);

        // The user picks the TV guide on the rail: the guide has nothing to list but the way to add a playlist.
        activity.getBinding().navTvGuide.getView().performClick();
        idle();
        TvGuideChannelsBinding channels = activity.getTvGuideFragment().getChannelsFragment().getBinding();
        assertEquals(View.GONE, channels.titleView.getVisibility());
        TextView add = channels.searchView;
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals(activity.getString(R.string.str026b), add.getText().toString());

        add.performClick();
        idle();
        Intent wizard = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaylistWizardActivity.class.getName(), wizard.getComponent().getClassName());
        // A new playlist: no id, no address yet.
        assertEquals(new PlaylistArgs5(0L, "", false), wizard.getParcelableExtra("ar.zalvilin.tv.settings.Args"));
    }

    @Test
    public void startWithAPlaylistOpensTheGuideOnItsChannels() throws Exception {
        SupportSQLiteDatabase sqlite = newDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 2, 0, 0, 1, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO channel_groups (id, playlist_id, name, is_custom) VALUES (10, 1, 'News', 0)");
        sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time, last_group_type_id,"
                + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                + " VALUES (1, 1, 'A News', 'http://localhost/news', '', '', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 2, '', '')");
        sqlite.execSQL("INSERT INTO channel_group_links (channel_id, group_id) VALUES (1, 10)");
        AppSettings.INSTANCE.setOpenTvGuideOnStart(true);

        host = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        // The guide's channel list opens with its progress up, before anything is read from the database.
        MainActivity activity = host.get();
        assertEquals(View.VISIBLE, activity.getTvGuideFragment().getChannelsFragment().getBinding().loadingView.getVisibility());
        idle();
        TvGuideFragment guide = activity.getTvGuideFragment();
        assertTrue(guide.mode.isChannels());
        TvGuideChannelsFragment channels = guide.getChannelsFragment();
        assertEquals(View.GONE, channels.getBinding().searchView.getVisibility());
        // and it is down once the playlist count and the channels came.
        assertEquals(View.GONE, channels.getBinding().loadingView.getVisibility());
        assertEquals(1, channels.channelData.size());
        assertEquals("A News", ((ChannelRowModel) channels.channelData.get(0)).channel.name);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
