/*
 * Writes two guide programmes for channel 7 into an in-memory guide database, then reads one back
 * through ProgramRepository.getCachedProgram with 2L and 3600L. The Film row returns with both
 * ends moved by 3600 s: 2800 + 3600 = 6400 and 4600 + 3600 = 8200.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;
import androidx.room.util.DBUtil;

import ar.zalvilin.core.data.database.TvgProgramsDatabase;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Programmes written to the guide database as the guide update writes them (TableInsertionAdapter
 * 20, UpdateTvGuideWorker's batch) come back through ProgramRepository's programme lookup, moved by
 * the channel's time offset.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramRepositoryTest {

    @Test
    public void writtenProgrammesAreReadBackWithTheChannelsOffset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        TvgProgramsDatabase db = Room.inMemoryDatabaseBuilder(app, TvgProgramsDatabase.class).allowMainThreadQueries().build();
        // The repository reaches the database through this static, so it must be set before the
        // lookup and cleared afterwards.
        TvgProgramsDatabase.INSTANCE = db;
        try {
            // Runs the insert as a write (not read-only) inside a transaction on a connection from
            // the database.
            DBUtil.performBlocking(db, false, true, connection -> {
                new TableInsertionAdapter(20).insert(connection, Arrays.asList(
                        new ContentItem(0L, 7L, 1000L, 2800L, "News", "Headlines", 4, 9),
                        new ContentItem(0L, 7L, 2800L, 4600L, "Film", "", 4, 0)));
                // The block must return a value; null is enough since only the write matters.
                return null;
            });

            ContentItem film = (ContentItem) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> ProgramRepository.INSTANCE.getCachedProgram(2L, 3600L, c));
            assertEquals("Film", film.title);
            assertEquals(7L, film.tvgChannelId);
            assertEquals(6400L, film.startEpochSeconds);
            assertEquals(8200L, film.stopEpochSeconds);
        } finally {
            // Closed and cleared even on failure so later tests do not get this database.
            db.close();
            TvgProgramsDatabase.INSTANCE = null;
        }
    }
}
