/*
 * Tests the player menu's audio offset. It stores channel 5 with an audio_offset of 40, plays it
 * in a PlayerFragment, and waits until the channel is current. The ExoPlayer must start with that
 * offset. The test then adds the AudioOffsetPanel and digs two fragment levels down to the
 * OffsetSettingsFragment. One click moves the offset to 50 in the player, on the label and in the
 * channels table. A request past 10 s is then refused. The helper idle() drives the main looper
 * between steps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The player menu's audio offset: its screen (OffsetSettingsFragment) moves the sound of what
 * plays at once and keeps the offset for the channel, which plays with it the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioOffsetTest {

    /** A plain activity of the app's kind to hold the player and its panel. */
    public static class Host extends HostActivity {
    }

    /**
     * Kept for teardown, which destroys the activity first, then clears the static instance and
     * closes the database.
     */
    private ActivityController<Host> controller;
    private TvPlayerDatabase db;

    @After
    public void tearDown() {
        controller.destroy();
        TvPlayerDatabase.instance = null;
        db.close();
    }

    /**
     * Five rounds of idling the main looper with 20 ms sleeps, about 100 ms in all, so background
     * work can post its results back.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void offsetScreenMovesTheSoundAndKeepsItForTheChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        // Room throws on queries made on the main thread unless this is allowed; the test's
        // polling runs there.
        db = Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://tv.test/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        // Channel 5 carries an audio_offset of 40, the value the player must pick up when it plays
        // the channel.
        sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time, last_group_type_id,"
                + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids, audio_offset)"
                + " VALUES (5, 1, 'News', 'http://tv.test/live/news.ts', '', '', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 1, '', '', 40)");
        controller = Robolectric.buildActivity(Host.class).setup();
        Host activity = controller.get();
        PlayerFragment player = new PlayerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
        player.playChannel(5L, false, false);
        // Waits up to 100 idle rounds for the channel to load; the later checks need a current
        // channel.
        for (int i = 0; i < 100 && player.getCurrentChannel() == null; i++) {
            idle();
        }

        // The channel plays with its kept offset; the screen opens on it.
        AudioOffsetPanel panel = player.audioOffsetPanel();
        assertEquals(40, exoPlayerOffset());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        idle();
        // The panel holds its content fragment in fl_content, and that fragment holds the settings
        // screen in settings_panel.
        Fragment content = panel.getChildFragmentManager().findFragmentById(R.id.fl_content);
        OffsetSettingsFragment screen = (OffsetSettingsFragment) content.getChildFragmentManager().findFragmentById(R.id.settings_panel);
        View root = screen.requireView();
        assertEquals("+40 ms", ((TextView) root.findViewById(R.id.id0405)).getText().toString());

        // 10 ms more: the sound moves at once, the screen shows it and the channel keeps it.
        root.findViewById(R.id.id00a9).performClick();
        idle();
        assertEquals(50, exoPlayerOffset());
        assertEquals("+50 ms", ((TextView) root.findViewById(R.id.id0405)).getText().toString());
        long kept = 0;
        // The offset is saved asynchronously, so the table is polled until it reads 50.
        for (int i = 0; i < 100 && kept != 50; i++) {
            idle();
            try (Cursor c = sqlite.query("SELECT audio_offset FROM channels WHERE id = 5")) {
                c.moveToFirst();
                kept = c.getLong(0);
            }
        }
        assertEquals(50, kept);
        // An offset past 10 s is refused.
        screen.processMediaAction(10010);
        assertEquals(50, screen.getOffset());
    }

    /**
     * Reads the offset applied by the ExoPlayer that the offset settings module holds.
     */
    private static int exoPlayerOffset() {
        return OffsetSettingsKt.getExoPlayer().positionOffsetMs;
    }
}
