package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * The player's own keys and timers (its shared coroutine, SeekTask): a typed channel number, the
 * controls' hide countdown, the restart of a failed stream and the channel keys.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {

    private Application app;
    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private PlayerFragment fragment;
    private TvPlayerDatabase db;
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        db = Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        fragment = new PlayerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        // The player leaves the session's list (PlayerFragment.sessionPlayers) with its view.
        controller.destroy();
        if (server != null) {
            server.close();
        }
        TvPlayerDatabase.instance = null;
        db.close();
    }

    /** A playlist (id 1) with the channels News (5), Sport (6) and Music (7), in that order, at the given links. */
    private void storeChannels(String... urls) {
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://tv.test/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        String[] names = {"News", "Sport", "Music"};
        for (int i = 0; i < names.length; i++) {
            sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                    + " drm_license_url, position_in_playlist, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time,"
                    + " last_group_type_id, last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                    + " VALUES (?, 1, ?, ?, '', '', '', 0, 0, '', '', ?, ?, 1, 0, 0, 0, 0, 0, 0, 1, '', '')",
                    new Object[] {5 + i, names[i], urls.length > i ? urls[i] : "http://tv.test/live/" + names[i] + ".ts", i, i});
        }
    }

    /** Runs the main looper (and the database's threads) until [done] holds, a few seconds at most. */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** The activity's channel list (the host panel's) opened on the playlist at News, and News playing. */
    private ChannelViewModel playNewsInItsPlaylist() throws InterruptedException {
        ChannelViewModel channels = new ViewModelProvider(activity).get(ChannelViewModel.class);
        channels.selectChannel(5L, new ChannelGroupData(ChannelGroupType.PLAYLIST, 1L, 0L));
        fragment.playChannel(5L, false, false);
        assertTrue(await(() -> fragment.getCurrentChannel() != null && channels.getChannels() != null));
        return channels;
    }

    private static KeyEvent down(int keyCode) {
        return new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
    }

    /** "3" typed on the remote lists the third channel of the list in the strip; OK plays it. */
    @Test
    public void typedChannelNumberSwitchesToThatChannel() throws Exception {
        storeChannels();
        playNewsInItsPlaylist();
        assertTrue(fragment.onKeyDown(KeyEvent.KEYCODE_3, down(KeyEvent.KEYCODE_3)));
        assertTrue(await(() -> fragment.getControls().channelGrid.getAdapter() != null));
        ChannelAdapter strip = (ChannelAdapter) fragment.getControls().channelGrid.getAdapter();
        assertEquals(1, strip.getItemCount());
        assertEquals(7L, strip.getItem(0).getValue());
        assertEquals(View.VISIBLE, fragment.getControls().channelGrid.getVisibility());
        // OK on the picture takes the selection up.
        fragment.getPlayerView().performClick();
        assertTrue(await(() -> fragment.getCurrentChannel().id == 7L));
        assertEquals("http://tv.test/live/Music.ts", fragment.getCurrentUrl());
    }

    /**
     * A number no channel has shows the strip's "nothing found" line and OK plays nothing; once the
     * countdown is over the number ends, so the next digit starts a new one.
     */
    @Test
    public void unknownChannelNumberFindsNothingAndEnds() throws Exception {
        storeChannels();
        playNewsInItsPlaylist();
        fragment.onKeyDown(KeyEvent.KEYCODE_9, down(KeyEvent.KEYCODE_9));
        assertTrue(await(() -> fragment.getControls().emptyView.getVisibility() == View.VISIBLE));
        assertEquals(0, fragment.getControls().channelGrid.getAdapter().getItemCount());
        fragment.getPlayerView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5L, fragment.getCurrentChannel().id);
        fragment.onKeyDown(KeyEvent.KEYCODE_9, down(KeyEvent.KEYCODE_9));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppSettings.INSTANCE.getSkipStepForTimeBarForward() + 1));
        assertEquals("", fragment.getSearchQuery());
        fragment.onKeyDown(KeyEvent.KEYCODE_2, down(KeyEvent.KEYCODE_2));
        assertTrue(await(() -> fragment.getControls().channelGrid.getAdapter().getItemCount() == 1));
        assertEquals(6L, ((ChannelAdapter) fragment.getControls().channelGrid.getAdapter()).getItem(0).getValue());
    }

    /** The controls shown by a key (info, set to its action 6) hide after their wait and come back on the key. */
    @Test
    public void controlsHideOnTheirOwnAndComeBackOnAKey() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("remoteButtonInfoAction", 6).commit();
        View panel = fragment.getControls().root;
        assertTrue(fragment.onKeyDown(KeyEvent.KEYCODE_INFO, down(KeyEvent.KEYCODE_INFO)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, panel.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppSettings.INSTANCE.getSkipStepForTimeBarForward()));
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(fragment.onKeyDown(KeyEvent.KEYCODE_INFO, down(KeyEvent.KEYCODE_INFO)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    /**
     * A channel started without its controls shows no panel; one started with them shows it, and
     * it hides on its own after the same wait as after a key.
     */
    @Test
    public void channelStartShowsTheControlsAsAsked() throws Exception {
        storeChannels();
        View panel = fragment.getControls().root;
        fragment.playChannel(5L, false, false);
        assertTrue(await(() -> fragment.getCurrentChannel() != null && panel.getVisibility() == View.GONE));
        fragment.playChannel(6L, true, false);
        assertTrue(await(() -> fragment.getCurrentChannel().id == 6L));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppSettings.INSTANCE.getSkipStepForTimeBarForward() - 1));
        assertEquals(View.VISIBLE, panel.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** A channel whose stream fails is asked for again a while after the player's error. */
    @Test
    public void failedStreamIsStartedAgain() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        server = new StubServer() {
            @Override
            protected void handle(HttpExchange exchange) throws IOException {
                requests.incrementAndGet();
                send(exchange, 404, "text/plain", "");
            }
        }.start();
        storeChannels(server.baseUrl() + "/live/news.ts");
        fragment.playChannel(5L, false, false);
        View error = fragment.requireView().findViewById(com.jkqyt.tivi.R.id.player_error);
        for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        int failed = requests.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(await(() -> requests.get() > failed));
        assertNotNull(fragment.getPlayer());
    }

    /** The channel keys do what the page keys are set to: here the next channel of the list plays. */
    @Test
    public void channelKeysSwitchChannels() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("remoteButtonPageDownAction", 7).commit();
        storeChannels();
        playNewsInItsPlaylist();
        fragment.hideController();
        assertTrue(fragment.onKeyDown(KeyEvent.KEYCODE_CHANNEL_DOWN, down(KeyEvent.KEYCODE_CHANNEL_DOWN)));
        assertTrue(await(() -> fragment.getCurrentChannel().id == 6L));
    }
}
