/*
 * Wires fresh in-memory Room databases into both static database instances, seeds one old
 * programme and one guide source at a path the local server doesn't serve yet, then taps the
 * update row twice. After the first tap it polls until the failure shows. After the second, with
 * the file served, it polls until the old programme is gone. awaitTrue alternates sleeping with
 * draining the main looper so posted screen updates run, and programmes reads the stored row
 * count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.database.TvgProgramsDatabase;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.PlaylistFileServer;

/**
 * Settings › TV guide › Update TV guide over a source that doesn't answer yet: the update fails, the
 * status line names the source that failed and the row can be tapped again; once the source is served,
 * the update asked for again reads it (its channel's old programmes are replaced). Each source read is
 * then counted in AppPreferences, which can't initialise here (README), so the second run ends there.
 */
@RunWith(RobolectricTestRunner.class)
public class TvGuideSettingsTest {

    @Test
    public void aFailedUpdateIsShownAndRunsAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        AppCertificate.install(app);
        // WorkManager.initialize throws if it is already set up; the single-thread executor runs
        // queued work off the main thread, one job at a time.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        // Main-thread queries are allowed because the test reads the databases directly from the
        // test thread.
        TvPlayerDatabase.instance = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvgProgramsDatabase.INSTANCE = Room.inMemoryDatabaseBuilder(app, TvgProgramsDatabase.class).allowMainThreadQueries().build();
        SupportSQLiteDatabase guide = TvgProgramsDatabase.INSTANCE.getOpenHelper().getWritableDatabase();
        // Tvg channel 1 matches the channel row inserted below, so only a successful read of that
        // source can replace this programme; desc is quoted because it is an SQL keyword.
        guide.execSQL("INSERT INTO tvg_programs (tvg_channel_id, start_epoch_seconds, stop_epoch_seconds, title, `desc`) VALUES (1, 100, 200, 'Old', '')");
        // Nothing is served at /late.xml yet, so the first update fails.
        try (PlaylistFileServer server = (PlaylistFileServer) new PlaylistFileServer().start()) {
            String url = server.baseUrl() + "/late.xml";
            SupportSQLiteDatabase db = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
            db.execSQL("INSERT INTO tvg_sources (id, type, name, url, time_offset, last_update_time) VALUES (1, 1, 'Guide', ?, 0, 0)",
                    new Object[]{url});
            db.execSQL("INSERT INTO tvg_channels (id, xmltv_channel_id, icon_url, tvg_source_id) VALUES (1, 'news.one', '', 1)");
            FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
            TvGuideSettingsFragment screen = new TvGuideSettingsFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
            Preference update = screen.findPreference("updateTvGuide");
            Preference status = screen.findPreference("latestTvGuideUpdateStatus");

            screen.onPreferenceTapped(update);
            // Both the summary text and the re-enabled row change later; waiting for both means
            // the failed run has finished before the count is checked.
            awaitTrue(() -> String.valueOf(status.getSummary()).startsWith("Update of " + url + " failed") && update.isEnabled());
            // A failed read leaves the old programme in place.
            assertEquals(1, programmes(guide));

            server.put("/late.xml", PlaylistFileServer.GUIDE);
            screen.onPreferenceTapped(update);
            // Success is seen only as the old programme being removed, so the wait is for a count
            // of zero.
            awaitTrue(() -> programmes(guide) == 0);
        } finally {
            TvPlayerDatabase.instance.close();
            TvPlayerDatabase.instance = null;
        }
    }

    /**
     * Up to 600 rounds of 25 ms, about 15 seconds, each idling the main looper; the final
     * assertion fails if the condition never became true.
     */
    private static void awaitTrue(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int programmes(SupportSQLiteDatabase guide) {
        // COUNT(*) yields exactly one row, so moving to the first row and reading column 0 gives
        // the count.
        try (Cursor c = guide.query("SELECT COUNT(*) FROM tvg_programs")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
