/*
 * Checks ProgramViewModel's watch-history list. The test seeds a file-backed database with one
 * playlist, two channels (one with 3 catch-up hours, one with none) and one history row for each.
 * A no-op observer keeps the LiveData active, and awaitPrograms polls until the list holds the
 * expected count. It checks the order and the joined channel fields, then runs the remove task and
 * waits for a one-item list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Observer;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The watch history screen's list (ProgramViewModel): the watched programmes, the one watched
 * longest ago first, each with its channel's name and catch-up hours; a programme removed from the
 * history (DatabaseTaskLambda 3, the list's remove action) leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramViewModelTest {

    @After
    public void dropDatabase() {
        // Closes and clears the static database the test opened.
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    /** The list's value once it holds size programmes (the query runs on the IO dispatcher). */
    private static List<ProgramData2> awaitPrograms(ProgramViewModel viewModel, int size) throws Exception {
        // Up to 100 rounds of idling the main looper and sleeping 50 ms, about 5 s. The first
        // value of exactly the wanted size is returned; otherwise the current value is reported in
        // the error.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<ProgramData2> programs = viewModel.getCacheByUrl().getValue();
            if (programs != null && programs.size() == size) {
                return programs;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("history list never held " + size + ": " + viewModel.getCacheByUrl().getValue());
    }

    @Test
    public void watchedProgrammesAreListedUntilRemoved() throws Exception {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        // Playlist 1 must exist for the channels that refer to it below.
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        // Each triple binds id, name and catchup_hours; the null for channel 6 tests how a missing
        // catch-up value comes through.
        for (Object[] channel : new Object[][]{{5, "News One", 3}, {6, "Film Four", null}}) {
            sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                    + " drm_license_url, catchup_hours, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time,"
                    + " last_group_type_id, last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                    + " VALUES (?, 1, ?, 'http://localhost/s', '', '', '', 0, 0, '', '', ?, 0, 1, 0, 0, 0, 0, 0, 0, 0, '', '')", channel);
        }
        String insert = "INSERT INTO history_programs (id, channel_id, program_start_seconds, program_stop_seconds, program_title,"
                + " program_desc, last_turn_on_time) VALUES (?, ?, ?, ?, ?, '', ?)";
        // last_turn_on_time is 2,000,000 here and 1,000,000 for Old Film, so Old Film, the one
        // watched longer ago, must come first.
        sqlite.execSQL(insert, new Object[]{1, 5, 7200, 9000, "Evening News", 2_000_000L});
        sqlite.execSQL(insert, new Object[]{2, 6, 3600, 5400, "Old Film", 1_000_000L});

        ProgramViewModel viewModel = new ProgramViewModel();
        // An observer is needed to make the LiveData active; without it the query never runs and
        // the value stays null.
        Observer<List<ProgramData2>> observer = programs -> { };
        viewModel.getCacheByUrl().observeForever(observer);
        List<ProgramData2> programs = awaitPrograms(viewModel, 2);
        assertEquals("Old Film", programs.get(0).title);
        assertEquals("Film Four", programs.get(0).imageUrl.name);
        // Channel 6 stored NULL catch-up hours, which reads back as 0.
        assertEquals(0, programs.get(0).hasCatchup);
        assertEquals("Evening News", programs.get(1).title);
        assertEquals("News One", programs.get(1).imageUrl.name);
        assertEquals(3, programs.get(1).hasCatchup);

        // runBlocking waits for the launched removal task; history row 1, Evening News, is the one
        // expected to leave.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                CoroutineLauncher.launch(EmptyCoroutineContext.INSTANCE, new DatabaseTaskLambda(1L, null, 3), c));
        programs = awaitPrograms(viewModel, 1);
        assertEquals("Old Film", programs.get(0).title);
        // Detaches the forever observer so the view model no longer holds it after the test.
        viewModel.getCacheByUrl().removeObserver(observer);
    }
}
