package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.XtreamServer;

/**
 * Settings › Playlists › Update all playlists: an Xtream Codes account whose password the server
 * refuses (auth 0, no lists) fails its update (UpdatePlaylistsWorker), and the screen shows the
 * update's failure on the row. The screen's fixed rows are made by a native helper
 * (NativeBridge.addPreference, none here), so the test adds the row as that helper adds it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsSettingsFragmentTest {

    @Test
    public void updateWithAWrongPasswordShowsItsFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        try (XtreamServer server = (XtreamServer) new XtreamServer().start()) {
            String url = "xc:{\"url\":\"" + server.baseUrl() + "\",\"username\":\"" + XtreamServer.USERNAME
                    + "\",\"password\":\"wrong\",\"output\":\"ts\"}";
            PlaylistRows.insert(db.getOpenHelper().getWritableDatabase(),
                    "1, 'Demo', '" + url + "', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
            FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
            PlaylistsSettingsFragment screen = new PlaylistsSettingsFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
            Preference update = new Preference(screen.requireContext());
            update.setKey("updateAllPlaylists");
            update.setTitle(R.string.str03e4);
            screen.getPreferenceScreen().addPreference(update);

            screen.onPreferenceTapped(update);
            String failed = app.getString(R.string.str03e5);
            // Running, the row shows the spinner; once failed, the failure.
            for (int i = 0; i < 600 && !failed.equals(String.valueOf(update.getSummary())); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(failed, String.valueOf(update.getSummary()));
            // The update stopped at the refused login: the playlist is left as it was (a read
            // account would go on to the reconcile, which disables it without activation).
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT is_enabled, last_update_time FROM playlists")) {
                c.moveToFirst();
                assertEquals(1, c.getInt(0));
                assertEquals(0L, c.getLong(1));
            }
        } finally {
            db.close();
            TvPlayerDatabase.instance = null;
        }
    }
}
