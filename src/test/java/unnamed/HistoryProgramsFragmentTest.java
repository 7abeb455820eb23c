/*
 * Runs the watch history screen in a Robolectric FragmentActivity against a fresh Room database
 * held in the shared TvPlayerDatabase.instance. The first test checks that the info panel child
 * fragment exists right after commitNow. It also checks that an empty history table ends with the
 * empty view shown. The second test stores a playlist, a channel and one history row, then waits
 * for the info panel and the list row to show that entry. Both tests poll, idling the main looper
 * and sleeping between checks, because the rows arrive later than the commit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The watch history screen opens with its details panel beside the list; with no history it shows
 * its empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryProgramsFragmentTest {

    @After
    public void dropDatabase() {
        // Each test sets this shared static itself, and clearing it here keeps a closed database
        // from reaching the next test.
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    @Test
    public void emptyHistoryShowsItsEmptyText() throws Exception {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").build();
        AppSettings.init(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // fragment added below is laid out and its grid can have child views.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HistoryProgramsFragment fragment = new HistoryProgramsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // commitNow creates the fragment synchronously, so its child panel is already in the
        // id00ee container before any data has loaded.
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.id00ee) instanceof ProgramInfoFragment);

        // The list is read on the IO dispatcher and handed to the screen on the main looper.
        for (int i = 0; i < 100 && fragment.getB().emptyView.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Asserted after the loop so that a timeout, about 5 seconds (100 rounds of 50 ms), fails
        // with the actual visibility value.
        assertEquals(View.VISIBLE, fragment.getB().emptyView.getVisibility());
    }

    /**
     * A programme selected in the history list shows in the info panel beside it: the history
     * entry's own title and description, with its channel (ResumeDispatcher 5 -> ProgramSelectedBlock
     * -> SuspendQueryTask 8 -> ThrottledLoadContinuation 1).
     */
    @Test
    public void selectedProgrammeShowsInTheInfoPanel() throws Exception {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time,"
                + " last_group_type_id, last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                + " VALUES (5, 1, 'News One', 'http://localhost/s', '', '', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 0, '', '')");
        // The programme runs from 7200 to 9000 seconds, 1800 seconds in all, which the list row
        // checked below must show as 30 min.
        sqlite.execSQL("INSERT INTO history_programs (id, channel_id, program_start_seconds, program_stop_seconds, program_title,"
                + " program_desc, last_turn_on_time) VALUES (1, 5, 7200, 9000, 'Evening News', 'The day in brief', 2000000)");
        AppSettings.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HistoryProgramsFragment fragment = new HistoryProgramsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ProgramInfoFragment info = (ProgramInfoFragment) fragment.getChildFragmentManager().findFragmentById(R.id.id00ee);

        // Up to 200 rounds of 50 ms, about 10 seconds; contentEquals compares directly with the
        // TextView's CharSequence.
        for (int i = 0; i < 200 && !"Evening News".contentEquals(info.getB().tvTitle.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Evening News", info.getB().tvTitle.getText().toString());
        assertEquals("The day in brief", info.getB().tvDescription.getText().toString());
        // The row gives the programme's length, half an hour, not a time of day.
        ProgramItemHolder row = null;
        // Takes the first attached child whose holder is a ProgramItemHolder; if none is attached,
        // row stays null and the final assertion throws.
        for (int i = 0; i < fragment.getB().grid.getChildCount() && row == null; i++) {
            Object holder = fragment.getB().grid.getChildViewHolder(fragment.getB().grid.getChildAt(i));
            row = holder instanceof ProgramItemHolder ? (ProgramItemHolder) holder : null;
        }
        assertEquals("30 min", row.views.subtitle.getText().toString());
    }
}
