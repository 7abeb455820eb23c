package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.C;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.preference.Preference;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.PlaylistFileServer;

/**
 * The player's track choices: the audio, subtitle and video panels of the player menu play the
 * chosen track and keep it for the row of what plays (SourceSyncCoroutine -> UpdateCoroutine ->
 * DatabaseRefreshCoroutine), and a channel's kept choice is played again the next time it plays.
 * A channel's save first runs the key check of DatabaseRefreshCoroutine, which never ends without
 * the guard library: the channel's test begins past it, with the channel step the save then runs
 * (ChannelTrackSelectionUpdater). The panels' tests keep the choice for a recording
 * (PlayerFragment.lastEpisodeId), whose save runs no check.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackChoiceTest {

    /** A plain activity of the app's kind to hold the player and its panels. */
    public static class Host extends HostActivity {
    }

    private Application app;
    private org.robolectric.android.controller.ActivityController<Host> controller;
    private FragmentActivity activity;
    private TvPlayerDatabase db;
    private SupportSQLiteDatabase sqlite;
    private PlaylistFileServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        db = Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        sqlite = db.getOpenHelper().getWritableDatabase();
        server = (PlaylistFileServer) new PlaylistFileServer().put("/live/tone.wav", PlayerFragmentTest.silenceWav()).start();
        controller = Robolectric.buildActivity(Host.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The players leave the session's list with their views.
        controller.destroy();
        server.close();
        TvPlayerDatabase.instance = null;
        db.close();
    }

    private PlayerFragment newPlayer() {
        PlayerFragment fragment = new PlayerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Runs the player until media3 has mapped the stream's tracks to its renderers. */
    private static MappingTrackSelector.MappedTrackInfo awaitTracks(PlayerFragment fragment) throws Exception {
        DefaultTrackSelector selector = (DefaultTrackSelector) fragment.getPlayer().getTrackSelector();
        for (int i = 0; i < 100 && (selector.getCurrentMappedTrackInfo() == null || fragment.getPlayer().getCurrentTracks().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return selector.getCurrentMappedTrackInfo();
    }

    private static int rendererOf(MappingTrackSelector.MappedTrackInfo mapped, int type) {
        for (int r = 0; r < mapped.getRendererCount(); r++) {
            if (mapped.getRendererType(r) == type) {
                return r;
            }
        }
        return -1;
    }

    /** The value of a recordings column for recording 3, waited for as the save runs on IO. */
    private String storedForRecording(String column) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try (Cursor c = sqlite.query("SELECT " + column + " FROM recordings WHERE id = 3")) {
                c.moveToFirst();
                if (!c.isNull(0)) {
                    return c.getString(0);
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The player plays the tone as the recording 3 it plays, and a panel of the player menu is added as MainActivity slides it in. */
    private PlayerFragment playRecordingAndOpen(int trackType, SlidingFragment[] panel) throws Exception {
        sqlite.execSQL("INSERT INTO recordings (id, start_seconds, stop_seconds, file_path, original_channel_name, program_title,"
                + " last_played_position_ms, status, display_mode) VALUES (3, 0, 1800, '/rec/3.ts', 'News', 'Evening news', 0, 3, 1)");
        PlayerFragment fragment = newPlayer();
        fragment.setLastEpisodeId(3L);
        fragment.playVod(server.baseUrl() + "/live/tone.wav", "Evening news", false);
        assertNotNull(awaitTracks(fragment));
        panel[0] = fragment.trackPanel(trackType);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel[0]).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private Preference row(String key) {
        Preference row = new Preference(activity);
        row.setKey(key);
        return row;
    }

    @Test
    public void chosenAudioTrackIsKeptForTheChannelAndComesBack() throws Exception {
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://tv.test/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time, last_group_type_id,"
                + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                + " VALUES (5, 1, 'News', ?, '', '', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 1, '', '')",
                new Object[]{server.baseUrl() + "/live/tone.wav"});
        PlayerFragment first = newPlayer();
        first.playChannel(5L, false, false);
        MappingTrackSelector.MappedTrackInfo mapped = awaitTracks(first);
        int audio = rendererOf(mapped, C.TRACK_TYPE_AUDIO);

        // Past the save's key check: the channel step it runs.
        ChannelDao dao = db.channelDao();
        QueryRunner.run(dao.database, false, true, new ChannelTrackSelectionUpdater(dao, new TrackSelection(audio, 0, 0), 5L, null, 0));

        // The next time the channel plays, its kept audio track is played.
        activity.getSupportFragmentManager().beginTransaction().remove(first).commitNow();
        PlayerFragment next = newPlayer();
        next.playChannel(5L, false, false);
        awaitTracks(next);
        DefaultTrackSelector selector = (DefaultTrackSelector) next.getPlayer().getTrackSelector();
        for (int i = 0; i < 50 && selector.getParameters().getSelectionOverride(audio, mapped.getTrackGroups(audio)) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(new TrackSelection(audio, 0, 0), next.getCurrentChannel().audioTrackSelection);
        assertEquals(0, selector.getParameters().getSelectionOverride(audio, mapped.getTrackGroups(audio)).groupIndex);
    }

    @Test
    public void audioPanelPlaysAndKeepsTheChosenTrack() throws Exception {
        SlidingFragment[] panel = new SlidingFragment[1];
        PlayerFragment fragment = playRecordingAndOpen(C.TRACK_TYPE_AUDIO, panel);
        ChannelsFragment list = (ChannelsFragment) panel[0].getChildFragmentManager().findFragmentById(R.id.fl_content);
        list.onPreferenceTapped(row("0|0"));

        int audio = rendererOf(awaitTracks(fragment), C.TRACK_TYPE_AUDIO);
        assertEquals(Converters.toJson(new TrackSelection(audio, 0, 0)), storedForRecording("audio_track_selection"));
        DefaultTrackSelector selector = (DefaultTrackSelector) fragment.getPlayer().getTrackSelector();
        assertNotNull(selector.getParameters().getSelectionOverride(audio, selector.getCurrentMappedTrackInfo().getTrackGroups(audio)));
    }

    @Test
    public void subtitlesPanelKeepsTheChosenTrack() throws Exception {
        SlidingFragment[] panel = new SlidingFragment[1];
        playRecordingAndOpen(C.TRACK_TYPE_TEXT, panel);
        Fragment navigator = panel[0].getChildFragmentManager().findFragmentById(R.id.fl_content);
        shadowOf(Looper.getMainLooper()).idle();
        CaptionsPreferenceFragment list = (CaptionsPreferenceFragment) navigator.getChildFragmentManager().findFragmentById(R.id.settings_panel);
        list.onPreferenceTapped(row("2|0|1"));

        assertEquals(new TrackSelection(2, 0, 1), LazyFactory.selectedTrack);
        assertEquals(Converters.toJson(new TrackSelection(2, 0, 1)), storedForRecording("closed_captions_selection"));
        // "off" is no track: the player is left to its own choice, shown only when forced.
        list.onPreferenceTapped(row("off"));
        assertNull(LazyFactory.selectedTrack);
    }

    @Test
    public void videoPanelKeepsTheChosenTrack() throws Exception {
        SlidingFragment[] panel = new SlidingFragment[1];
        playRecordingAndOpen(C.TRACK_TYPE_VIDEO, panel);
        Fragment home = panel[0].getChildFragmentManager().findFragmentById(R.id.fl_content);
        shadowOf(Looper.getMainLooper()).idle();
        TrackSelectionPreferences list = (TrackSelectionPreferences) home.getChildFragmentManager().findFragmentById(R.id.settings_panel);
        assertEquals(app.getString(R.string.str01d5), list.getPreferenceScreen().getTitle().toString());
        list.onPreferenceTapped(row("0|1|0"));

        assertEquals("0|1|0", list.selectedKey);
        assertEquals(Converters.toJson(new TrackSelection(0, 1, 0)), storedForRecording("video_track_selection"));
    }
}
