/*
 * Plays a channel in a PlayerFragment and checks its catch-up address. It then taps "typeNone" on
 * a StreamTypePreferenceFragment for the same playlist and checks two results: the playlist's
 * user_catchup_type becomes NONE's code, and a second play shows the no-archive error. Setup
 * installs AppSettings, WorkManager with a single-thread executor, and an in-memory Room database
 * as TvPlayerDatabase.instance. The finally block clears that instance and closes the database,
 * and the @After hook destroys the activity even when an assertion fails midway.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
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

/** A playlist's catch-up type: "none" chosen on its screen turns its channels' archive off in the player. */
@RunWith(RobolectricTestRunner.class)
public class StreamTypePreferenceFragmentTest {

    /**
     * Kept as a field so destroyActivity can reach the activity built inside the test.
     */
    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;

    /** The player leaves the session's list (PlayerFragment.sessionPlayers) with its view. */
    @After
    public void destroyActivity() {
        // The controller is still null if the test fails before the activity is built.
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * The start second shared by both catch-up requests; each window ends at START + 3600, one
     * hour later.
     */
    private static final long START = 1797487200L;

    /**
     * Polls up to 100 rounds of running main-looper tasks and sleeping 20 ms. On timeout it
     * returns quietly, leaving the next assertion to fail.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void noneTurnsTheChannelsArchiveOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        // WorkManager.initialize throws if it is called a second time in a process, so it runs
        // only when no instance exists yet.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        try {
            SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
            // Playlist id 1, referenced by the channel row and by the screen's arguments.
            PlaylistRows.insert(sqlite, "1, 'Home', 'http://tv.test/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
            // Channel 5 has catchup_type 2 and a source template containing {utc} and {duration}.
            sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                    + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time, last_group_type_id,"
                    + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids, catchup_type, catchup_source)"
                    + " VALUES (5, 1, 'News', 'http://tv.test/live/news.ts', '', '', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 1, '', '',"
                    + " 2, 'http://tv.test/news/{utc}-{duration}.ts')");
            controller = Robolectric.buildActivity(FragmentActivity.class).setup();
            FragmentActivity activity = controller.get();
            PlayerFragment player = new PlayerFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
            // playChannel loads the channel asynchronously, so the test waits until
            // getCurrentChannel is set.
            player.playChannel(5L, false, false);
            idleUntil(() -> player.getCurrentChannel() != null);
            player.loadMedia(false, new ActionCallback(START, START + 3600));
            assertEquals("http://tv.test/news/" + START + "-3600.ts", player.getCurrentUrl());

            // The playlist settings open the screen with the playlist's type (PlaylistSettingsFragment "type").
            StreamTypePreferenceFragment screen = new StreamTypePreferenceFragment();
            Bundle args = new Bundle();
            // The screen opens for playlist 1 with the type it currently has, AUTO.
            args.putParcelable("args", new CatchupArgs2(1L, CatchupType.AUTO));
            screen.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
            // The rows come from NativeBridge.addPreference (the guard library, absent here): the tap comes with the key the row has.
            Preference row = new Preference(activity);
            row.setKey("typeNone");
            // The tap writes the playlist row off the main thread, so the test polls until
            // user_catchup_type is no longer null.
            screen.onPreferenceTapped(row);
            idleUntil(() -> {
                try (Cursor c = sqlite.query("SELECT user_catchup_type FROM playlists WHERE id = 1")) {
                    return c.moveToFirst() && !c.isNull(0);
                }
            });
            try (Cursor c = sqlite.query("SELECT user_catchup_type FROM playlists WHERE id = 1")) {
                c.moveToFirst();
                assertEquals(CatchupType.NONE.code, c.getInt(0));
            }

            // The channel is played again so the player reloads it with the playlist's new type;
            // the wait lasts until the resolved type is NONE.
            player.playChannel(5L, false, false);
            idleUntil(() -> player.getCurrentChannel().getResolvedCatchupType() == CatchupType.NONE);
            // The same request as before now shows the player_no_archive text in the player_error
            // view instead of producing an address.
            player.loadMedia(false, new ActionCallback(START, START + 3600));
            TextView error = player.requireView().findViewById(R.id.player_error);
            assertEquals(app.getString(R.string.player_no_archive), error.getText().toString());
        } finally {
            // The static instance is cleared before the close, so nothing can reach the closed
            // database through it.
            TvPlayerDatabase.instance = null;
            db.close();
        }
    }
}
