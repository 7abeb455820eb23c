/*
 * Tests PlayerFragment in a bare FragmentActivity: media loading through media3, catch-up links,
 * errors, display modes, external playback, the sleep timer and remote-key actions. setUp
 * initialises AppSettings and WorkManager before adding a fresh fragment for every test. Tests
 * that need channels build a Room database, publish it as TvPlayerDatabase.instance, and clear and
 * close it in finally. Media comes from a PlaylistFileServer stub serving an in-memory silent WAV.
 * Progress is driven by idling the main looper on Robolectric's emulated clock, with short real
 * sleeps so background threads can run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.Player;
import androidx.preference.PreferenceManager;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.tv.player.ui.CustomPlayerView;
import ar.zalvilin.tv.player.ui.SleepTimerWorker;

import com.jkqyt.tivi.R;

import stubs.PlaylistFileServer;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.common.Tracks;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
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
    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private PlayerFragment fragment;
    private PlaylistFileServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        // WorkManager.initialize fails if WorkManager is already set up, so it runs only on the
        // first test. The single-thread executor is what the sleep timer work is enqueued on.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        // setup drives the activity to resumed, so commitNow below takes the fragment straight
        // through view creation and the player view exists when the test starts.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        fragment = new PlayerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** The message the player's error view shows, or null while it is hidden. */
    private String errorMessage() {
        TextView view = fragment.requireView().findViewById(R.id.player_error);
        // A view that is present but hidden counts as no error, which lets the polling loops use
        // null as "not yet".
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @After
    public void tearDown() {
        // The players leave the session's list (PlayerFragment.sessionPlayers) with their views.
        controller.destroy();
        // Null for tests that serve no media.
        if (server != null) {
            server.close();
        }
    }

    /**
     * Some 16-bit mono silence at 11025 Hz as a WAV file: every byte is below 0x80,
     * so the stub's text files carry it unchanged.
     */
    static String silenceWav() {
        // Header fields follow the canonical 44-byte PCM WAV layout, little-endian, with every
        // multi-byte value written by appendLe.
        StringBuilder wav = new StringBuilder("RIFF");
        int dataSize = 1600;
        // The RIFF chunk size counts everything after this field: 4 bytes for "WAVE", 8 for the
        // fmt header, 16 for the fmt body and 8 for the data header make 36, plus 1600 data bytes,
        // giving 1636 (0x0664, written as 0x64 0x06).
        appendLe(wav, 36 + dataSize, 4);
        wav.append("WAVEfmt ");
        // A fmt body length of 16, followed by format tag 1 and channel count 1 on the next two
        // lines.
        appendLe(wav, 16, 4);
        appendLe(wav, 1, 2);
        appendLe(wav, 1, 2);
        appendLe(wav, 11025, 4);
        // The byte rate is 11025 samples × 2 bytes = 22050 (0x5622). Block align 2 and 16 bits
        // follow for one 16-bit mono frame.
        appendLe(wav, 22050, 4);
        appendLe(wav, 2, 2);
        appendLe(wav, 16, 2);
        wav.append("data");
        // 1600 bytes make 800 samples, about 73 ms of audio at 11025 Hz; all zeros is silence.
        appendLe(wav, dataSize, 4);
        for (int i = 0; i < dataSize; i++) {
            wav.append('\0');
        }
        return wav.toString();
    }

    /**
     * Writes the lowest byte first, one char per byte. For example, 11025 = 0x2B11 with bytes = 2
     * appends 0x11 and then 0x2B. Bits above the requested byte count are dropped.
     */
    private static void appendLe(StringBuilder out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.append((char) ((value >> (8 * i)) & 0xFF));
        }
    }

    /** Runs the player until media3 reports the tracks of what it loaded. */
    private Format firstTrack() throws Exception {
        // Each of up to 100 rounds advances the emulated clock by 100 ms and sleeps 20 ms for the
        // loader thread, so it gives up after about ten emulated seconds and returns null.
        for (int i = 0; i < 100; i++) {
            Tracks tracks = fragment.getPlayer().getCurrentTracks();
            if (!tracks.getGroups().isEmpty()) {
                return tracks.getGroups().get(0).getTrackFormat(0);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void liveChannelIsLoadedByMedia3() throws Exception {
        server = (PlaylistFileServer) new PlaylistFileServer().put("/live/tone.wav", silenceWav()).start();
        fragment.playLive(server.baseUrl() + "/live/tone.wav");
        Format format = firstTrack();
        assertNotNull(format);
        // 11025 matches the rate written in the served header, so media3 parsed this file rather
        // than merely reaching the URL.
        assertEquals(11025, format.sampleRate);
    }

    @Test
    public void catchupPlaysTheArchiveTheSourceNames() throws Exception {
        server = (PlaylistFileServer) new PlaylistFileServer().start();
        // A time in seconds. The bounds passed below are this value × 1000 and (this value + 3600)
        // × 1000 in milliseconds.
        long start = 1797487200L;
        server.put("/archive/" + start + "-3600.wav", silenceWav());
        // The archive template has {utc} and {duration} placeholders. The URL checked below shows
        // them replaced by the start in seconds and by the one-hour span, 3600.
        fragment.playCatchup(new CatchupInfo(1L, server.baseUrl() + "/live/news.ts", CatchupType.AUTO,
                server.baseUrl() + "/archive/{utc}-{duration}.wav", 0, null, start * 1000, (start + 3600) * 1000, "Morning News", false));
        assertEquals(server.baseUrl() + "/archive/" + start + "-3600.wav", fragment.getCurrentUrl());
        // A track loaded from the archive path shows the substituted URL is the one actually
        // played.
        assertNotNull(firstTrack());
    }

    @Test
    public void deadStreamShowsThePlayersError() throws Exception {
        // A local address that the test expects never to yield a stream, so only the error path
        // can end the loop.
        fragment.playLive("http://127.0.0.1:9/dead.ts");
        for (int i = 0; i < 100 && errorMessage() == null; i++) {
            // Retries of the loader wait on the emulated clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        // After a fatal error media3 returns to STATE_IDLE and keeps the error available through
        // getPlayerError.
        assertEquals(Player.STATE_IDLE, fragment.getPlayer().getPlaybackState());
        assertNotNull(fragment.getPlayer().getPlayerError());
        // The shown text is the player_error string formatted with the error's code name.
        assertEquals(app.getString(R.string.player_error, fragment.getPlayer().getPlayerError().getErrorCodeName()), errorMessage());
    }

    @Test
    public void catchupWithoutArchiveSaysSo() {
        // With CatchupType.NONE no URL is set and the message appears right away, so no looper
        // idling is needed before checking.
        fragment.playCatchup(new CatchupInfo(1L, "http://tv.test/live/news.ts", CatchupType.NONE, null, 0, null, 0L, 3600_000L, "News", false));
        assertNull(fragment.getCurrentUrl());
        assertEquals(app.getString(R.string.player_no_archive), errorMessage());
    }

    @Test
    public void audioTrackChoiceIsApplied() throws Exception {
        server = (PlaylistFileServer) new PlaylistFileServer().put("/live/tone.wav", silenceWav()).start();
        fragment.playLive(server.baseUrl() + "/live/tone.wav");
        assertNotNull(firstTrack());
        DefaultTrackSelector selector = (DefaultTrackSelector) fragment.getPlayer().getTrackSelector();
        MappingTrackSelector.MappedTrackInfo mapped = selector.getCurrentMappedTrackInfo();
        int audio = 0;
        // Finds the first renderer index of audio type; that index is what both selections and the
        // checks below refer to.
        while (mapped.getRendererType(audio) != C.TRACK_TYPE_AUDIO) {
            audio++;
        }

        // TrackSelection.NONE for audio disables that renderer in the selector's parameters.
        fragment.applyTrackSelection(TrackSelection.NONE, C.TRACK_TYPE_AUDIO);
        assertTrue(selector.getParameters().getRendererDisabled(audio));

        // Choosing group 0, track 0 re-enables the renderer and records an override whose group
        // index is 0.
        fragment.applyTrackSelection(new TrackSelection(audio, 0, 0), C.TRACK_TYPE_AUDIO);
        assertFalse(selector.getParameters().getRendererDisabled(audio));
        assertEquals(0, selector.getParameters().getSelectionOverride(audio, mapped.getTrackGroups(audio)).groupIndex);
    }

    @Test
    public void displayModeSetsThePictureRatio() {
        CustomPlayerView view = fragment.getPlayerView();
        // Inside a 1600 × 900 box, 4:3 is bound by the height: 900 × 4 / 3 = 1200, so the content
        // frame measures 1200 × 900.
        view.applyResizeMode(DisplayMode.RATIO_4_3, false);
        view.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        assertEquals(1200, view.getContentFrame().getMeasuredWidth());
        assertEquals(900, view.getContentFrame().getMeasuredHeight());
    }

    @Test
    public void vodOnlySettingHandsMoviesToAnotherApp() {
        // The value 2 is the setting the test name treats as movies only.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("useExternalPlayer", 2).commit();
        fragment.playLive("http://tv.test/live/news.ts");
        // Live playback must stay in the app, so no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        fragment.playVod("http://vod.test/movie.mp4", "Movie", null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://vod.test/movie.mp4", intent.getDataString());
        assertEquals("video/*", intent.getType());
    }

    @Test
    public void playbackStartsTheSleepTimer() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("sleepTimerDelay", 30).commit();
        fragment.playLive("http://tv.test/live/news.ts");
        // get blocks on the returned future. Exactly one entry, still enqueued, shows playback
        // queued the unique sleep timer work once.
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SleepTimerWorker.WORK_NAME).get();
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
    }

    @Test
    public void playChannelPlaysTheStoredChannelsStream() throws Exception {
        // Room rejects queries on the main thread unless this is allowed, and here the test thread
        // is also the main looper's thread.
        TvPlayerDatabase db = Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        try {
            storeNewsChannel(db);
            fragment.playChannel(5L, false, false);
            // The URL is read from the database off the calling path, so the loop idles until it
            // is set, for at most about two seconds of sleeps.
            for (int i = 0; i < 100 && fragment.getCurrentUrl() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("http://tv.test/live/news.ts", fragment.getCurrentUrl());
            assertEquals(5L, fragment.getCurrentChannel().id);
            // The test expects canSwitchTo to refuse the channel already playing and to accept a
            // different id.
            assertFalse(fragment.canSwitchTo(5L, fragment.getChannel().get(), null, true));
            assertTrue(fragment.canSwitchTo(6L, fragment.getChannel().get(), null, true));
        } finally {
            // Cleared before closing, so nothing later reaches a closed database through the
            // static field.
            TvPlayerDatabase.instance = null;
            db.close();
        }
    }

    /** A playlist with one channel (id 5, "News", not a favourite). */
    private static SupportSQLiteDatabase storeNewsChannel(TvPlayerDatabase db) {
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://tv.test/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        // Channel 5 in playlist 1, with is_favorite 0, so a stored 1 can only come from the action
        // under test.
        sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time, last_group_type_id,"
                + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                + " VALUES (5, 1, 'News', 'http://tv.test/live/news.ts', '', '', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 1, '', '')");
        // The handle is returned so that callers can read the favourite mark back with raw SQL.
        return sqlite;
    }

    /** OK on the picture runs the remote's OK action; set to "favourite" (25), it marks the playing channel. */
    @Test
    public void okActionMarksThePlayingChannelFavourite() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("remoteButtonOkAction", 25).commit();
        TvPlayerDatabase db = Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        try {
            SupportSQLiteDatabase sqlite = storeNewsChannel(db);
            fragment.playChannel(5L, false, false);
            for (int i = 0; i < 100 && fragment.getCurrentChannel() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            fragment.hideController();
            fragment.getPlayerView().performClick();
            // waitForFavorite returns 0 if the mark never arrives, so this fails rather than
            // hangs.
            assertEquals(1, waitForFavorite(sqlite));
            // The playlist's favourites list (the remote's favourites action opens it) now holds it.
            assertEquals(Collections.singletonList(5L), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    ChannelListQueriesKt.loadGroupItems(ChannelQueries.INSTANCE, new ChannelGroupData(ChannelGroupType.FAVORITES, 1L, 0L), c)));
        } finally {
            TvPlayerDatabase.instance = null;
            db.close();
        }
    }

    /** Waits for the channel's favourite mark (is_favorite of channel 5) to be stored, and answers it. */
    private static long waitForFavorite(SupportSQLiteDatabase sqlite) throws Exception {
        // The loop runs up to 100 rounds of 20 ms. Each round idles the looper, then re-runs the
        // query, and try-with-resources closes each cursor. Channel 5 must exist, because
        // moveToFirst on an empty result leaves no row to read.
        long favorite = 0;
        for (int i = 0; i < 100 && favorite == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            try (android.database.Cursor c = sqlite.query("SELECT is_favorite FROM channels WHERE id = 5")) {
                c.moveToFirst();
                favorite = c.getLong(0);
            }
        }
        return favorite;
    }

    /**
     * A remote button set in the keys settings, here red set to "favourite" (25), runs its action
     * on the playing player: the key goes to the player host as the main screen hands it on.
     */
    @Test
    public void redButtonRunsItsStoredAction() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("remoteButtonRedAction", 25).commit();
        TvPlayerDatabase db = Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        try {
            SupportSQLiteDatabase sqlite = storeNewsChannel(db);
            PlayerHostFragment host = hostPlayingNews();
            // True means the host consumed the key for the stored action.
            assertTrue(host.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PROG_RED)));
            assertEquals(1, waitForFavorite(sqlite));
            // A button left at its default (0) stays with the system.
            assertFalse(host.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PROG_GREEN)));
        } finally {
            TvPlayerDatabase.instance = null;
            db.close();
        }
    }

    /** A player host (the guide's, without the channel panel) whose player plays channel 5, its controls hidden. */
    private PlayerHostFragment hostPlayingNews() throws Exception {
        new ViewModelProvider(activity).get(VmSettings.class).isFirstRun();
        PlayerHostFragment host = new PlayerHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // The host's first player is the one the key tests act on.
        PlayerFragment player = host.getPlayers().get(0);
        player.playChannel(5L, false, false);
        // Polls until the stored channel has loaded, for at most about two seconds of sleeps.
        for (int i = 0; i < 100 && player.getCurrentChannel() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        player.hideController();
        return host;
    }

    /**
     * A held button whose long action is stored, here Back held set to "favourite" (25), runs it on
     * the playing player: the long press goes to the player host as the main screen hands it on
     * (MainActivity.onKeyLongPress).
     */
    @Test
    public void heldBackRunsItsStoredLongAction() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("remoteButtonLongBackAction", 25).commit();
        TvPlayerDatabase db = Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        try {
            SupportSQLiteDatabase sqlite = storeNewsChannel(db);
            PlayerHostFragment host = hostPlayingNews();
            // Repeat count 1 with FLAG_LONG_PRESS makes the event look like one the system sends
            // once a key has been held, at event time 0.
            KeyEvent held = KeyEvent.changeTimeRepeat(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), 0L, 1, KeyEvent.FLAG_LONG_PRESS);
            // True means the host ran the stored long action on its player.
            assertTrue(host.onKeyLongPress(KeyEvent.KEYCODE_BACK, held));
            assertEquals(1, waitForFavorite(sqlite));
            // A held button with no long action stored (OK's default 0) stays with the system.
            assertFalse(host.onKeyLongPress(KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.changeTimeRepeat(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER), 0L, 1, KeyEvent.FLAG_LONG_PRESS)));
        } finally {
            TvPlayerDatabase.instance = null;
            db.close();
        }
    }
}
