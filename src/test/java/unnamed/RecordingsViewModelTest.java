package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The recordings screen lists a recording under its day and, on a yes to its delete question,
 * drops it from the list and deletes its file. RecordingsFragment registers its settings listener with AppPreferences
 * in onCreate, which can't initialise here, so this begins behind the screen, with what it runs:
 * its view model's list (load, from onStart), the presenter's rows and its delete
 * (onRecordingAction type 1).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingsViewModelTest {

    @Test
    public void recordingIsListedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        TvPlayerDatabase.instance = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        long start = System.currentTimeMillis() / 1000L - 7200L;
        File file = File.createTempFile("1_News", ".ts");
        TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO recordings (id, start_seconds,"
                + " stop_seconds, file_path, original_channel_name, program_title, last_played_position_ms, status, display_mode)"
                + " VALUES (1, ?, ?, ?, 'News', 'Evening news', 0, 3, 1)", new Object[]{start, start + 1800L, file.getPath()});
        RecordingsViewModel model = new RecordingsViewModel();
        Job load = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, c) -> model.load(c));

        List<RecordingForList> list = awaitList(model, 1);
        assertEquals(1L, list.get(0).recordingId);
        RecordingsPresenter presenter = new RecordingsPresenter(new RecordingsFragment());
        Pair<List<ItemDiff>, ?> rows = presenter.getRowData(list);
        assertTrue(rows.getFirst().get(0) instanceof DateHeader);
        assertEquals(1L, ((RecordingListItem) rows.getFirst().get(1)).recording.recordingId);

        presenter.deleteRecording(1L);
        assertEquals(0, awaitList(model, 0).size());
        load.cancel(null);
        // The delete runs in the application's scope: it ends before the database goes.
        Job appScope = JobKt.getJob(AppScope.instance.getCoroutineContext());
        for (int i = 0; i < 500 && appScope.getChildren().iterator().hasNext(); i++) {
            Thread.sleep(10);
        }
        assertFalse(file.exists());
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    /** The view model's list once it has the given size (the table is read again on each change). */
    private static List<RecordingForList> awaitList(RecordingsViewModel model, int size) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<RecordingForList> list = model.getRecordings().getValue();
            if (list != null && list.size() == size) {
                return list;
            }
            Thread.sleep(10);
        }
        return model.getRecordings().getValue();
    }
}
