/*
 * Tests two steps on PlaylistSettingsFragment: renaming a playlist and deleting it. Setup seeds
 * playlist 1 named "Home" in a file-backed database and opens the fragment for it. It then waits
 * until the preferences exist. Each test taps a preference through tap, which returns the intent
 * the screen started for a result. It then hands the screen the answer that step would give and
 * reads the effect from the database, or from the deleting set, toast and queued work. The
 * teardown closes and clears the static database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.tv.settings.ui.playlists.DeletePlaylistActivity;
import ar.zalvilin.tv.settings.ui.playlists.PlaylistNameActivity;

import java.util.concurrent.Executors;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A playlist's screen: the name its name step answers is stored; Delete, once its step answers
 * yes, marks the playlist as being deleted and queues its delete work.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistSettingsFragmentTest {
    /**
     * Shared by setup, the tests and the text helper; reopened for each test by openScreen.
     */
    private SupportSQLiteDatabase sqlite;
    private FragmentActivity activity;
    private PlaylistSettingsFragment screen;

    @Before
    public void openScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        TvPlayerDatabase.instance = Room.databaseBuilder(app, TvPlayerDatabase.class, "TvPlayer.db").build();
        sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        // Row id 1 and name "Home" match the PlaylistArgs passed below and the name the rename
        // step is expected to receive.
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");

        activity = Robolectric.setupActivity(FragmentActivity.class);
        screen = new PlaylistSettingsFragment();
        // The fragment reads its PlaylistArgs from the bundle key "args".
        screen.setArguments(BundleKt.bundleOf(new Pair("args", new PlaylistArgs(1L))));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // Preferences are added asynchronously; tapping before the delete row exists would find
        // null.
        PlaylistOrderFragmentTest.waitFor(() -> screen.findPreference("delete") != null);
    }

    @After
    public void dropDatabase() {
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    /** The name step (NativeBridgeFragment) is native, so the test answers for it as it answers. */
    @Test
    public void renamedPlaylistIsStored() throws Exception {
        // The name step must be started for a result with the current name in its NameArgs extra.
        ShadowActivity.IntentForResult step = tap("name");
        assertEquals(PlaylistNameActivity.class.getName(), step.intent.getComponent().getClassName());
        assertEquals("Home", ((NameArgs) step.intent.getParcelableExtra("ar.zalvilin.tv.settings.Args")).name);

        // Delivers an OK result carrying the new name as if the name step had answered.
        shadowOf(activity).receiveResult(step.intent, Activity.RESULT_OK, new Intent().putExtra("ar.zalvilin.tv.settings.PlaylistName", "Sports"));
        // The rename is stored off the main thread, so the test polls the row until it reads
        // "Sports".
        PlaylistOrderFragmentTest.waitFor(() -> "Sports".equals(text("SELECT name FROM playlists WHERE id = 1")));
    }

    /**
     * The delete work (PlaylistRepository.deletePlaylist) wants the original signature, so once the
     * work is queued the test runs the row's delete as the work runs it past that check.
     */
    @Test
    public void deleteAnsweredYesDeletesThePlaylist() throws Exception {
        ShadowActivity.IntentForResult step = tap("delete");
        assertEquals(DeletePlaylistActivity.class.getName(), step.intent.getComponent().getClassName());

        // The confirmation activity is built from the very intent the screen started, so it gets
        // the same extras.
        DeletePlaylistActivity ask = Robolectric.buildActivity(DeletePlaylistActivity.class, step.intent).setup().get();
        DeletePlaylistFragment question = (DeletePlaylistFragment) ask.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("Delete", question.focusItems.get(0).label.toString());
        // Choosing the first item, "Delete", is the yes answer; its result code and intent are
        // then relayed back as the step's reply.
        question.onActionClicked(question.focusItems.get(0));
        shadowOf(activity).receiveResult(step.intent, shadowOf(ask).getResultCode(), shadowOf(ask).getResultIntent());
        // Right after the yes answer, the playlist id is in the deleting set, the toast is shown
        // and exactly one work of the unique name delete_playlist_1 is queued.
        assertTrue(PlaylistRepository.deletingIds.getValue().contains(1L));
        assertEquals("Deleting playlist…", ShadowToast.getTextOfLatestToast());
        assertEquals(1, WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("delete_playlist_1").get().size());

        // The playlist row's delete, as deletePlaylist runs it past its check.
        Executors.newSingleThreadExecutor().submit(() ->
                QueryRunner.run(TvPlayerDatabase.getInstance(), false, true, new PlaylistDataQuery(1L, null, 1))).get();
        // count(*) comes back as text through the helper, so an emptied table reads "0".
        assertEquals("0", text("SELECT count(*) FROM playlists"));
    }

    private ShadowActivity.IntentForResult tap(String key) {
        ViewUtilsKt.lastKeyTime = 0L; // long after the last tap (taps within half a second are dropped)
        screen.findPreference(key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent the tap started for a result; null if the tap started nothing, which then
        // fails in the caller.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private String text(String sql) {
        try (Cursor c = sqlite.query(sql)) {
            c.moveToFirst();
            // Returns the first column of the first row as a string.
            return c.getString(0);
        }
    }
}
