/*
 * Checks the guide upkeep end to end on an in-memory guide database. Two days are kept; three
 * programmes are inserted, ending three days ago, a day ago and an hour from now. The worker runs
 * and stops with a LinkageError after its delete, and the surviving rows are then counted.
 */
package ar.zalvilin.core.data.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Collections;
import java.util.UUID;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ar.zalvilin.core.data.database.TvgProgramsDatabase;
import unnamed.AppSettings;

/** The daily guide upkeep: programmes that ended more than "daysToKeepTvGuide" days ago go. */
@RunWith(RobolectricTestRunner.class)
public class MaintainTvGuideWorkerTest {

    @Test
    public void programmesOlderThanTheKeptDaysAreDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // AppSettings has to be initialised with the application before its setter can be called.
        AppSettings.init(app);
        AppSettings.INSTANCE.setDaysToKeepTvGuide(2);
        // Replacing the singleton makes the worker act on this fresh in-memory database instead of
        // a file left by other tests.
        TvgProgramsDatabase.INSTANCE = Room.inMemoryDatabaseBuilder(app, TvgProgramsDatabase.class).build();
        SupportSQLiteDatabase guide = TvgProgramsDatabase.INSTANCE.getOpenHelper().getWritableDatabase();
        // Epoch seconds, the unit of the start and stop columns.
        long now = System.currentTimeMillis() / 1000L;
        String insert = "INSERT INTO tvg_programs (tvg_channel_id, start_epoch_seconds, stop_epoch_seconds, title, `desc`) VALUES (1, ?, ?, ?, '')";
        // Stop is now minus 259200 s, a day beyond the two kept days (172800 s), so this row
        // should go; Yesterday's stop, now minus 86400, is inside them.
        guide.execSQL(insert, new Object[]{now - 3 * 86400L - 3600L, now - 3 * 86400L, "Three days ago"});
        guide.execSQL(insert, new Object[]{now - 86400L - 3600L, now - 86400L, "Yesterday"});
        guide.execSQL(insert, new Object[]{now, now + 3600L, "Now"});
        // Runnable::run as executor runs the worker's tasks on the calling thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptySet(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, Dispatchers.getDefault(), new WorkManagerTaskExecutor(Runnable::run), null, null, null);
        MaintainTvGuideWorker worker = new MaintainTvGuideWorker(app, params);
        try {
            // The lambda hands runBlocking's continuation to the suspending doWork.
            BuildersKt.runBlocking(Dispatchers.getDefault(), (scope, c) -> worker.doWork(c));
            fail("the run time is kept in AppPreferences, which can't initialise here");
        } catch (LinkageError expected) {
            // AppPreferences' static block calls the absent guard library (UnsatisfiedLinkError, or
            // NoClassDefFoundError once another test has tried it); the delete has run by then.
        }
        // Sorted by end time, so the first surviving row is the oldest one kept.
        try (Cursor c = guide.query("SELECT title FROM tvg_programs ORDER BY stop_epoch_seconds")) {
            // Two rows left: Yesterday and Now.
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("Yesterday", c.getString(0));
        }
    }
}
