package ar.zalvilin.core.data.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Collections;
import java.util.UUID;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.database.TvgProgramsDatabase;
import stubs.PlaylistFileServer;
import unnamed.AppCertificate;
import unnamed.AppSettings;

/**
 * The guide worker as TvGuideSettingsFragment's "clear" request runs it, over a source served by stubs/.
 * After each source read the run counts it in AppPreferences, which can't initialise here (the guard
 * library is absent), so the test checks what has run by then: the old programmes are gone (the source's own
 * aren't stored here, as XmltvParser.parse reads no element; see README). A channel's guide (the
 * one-channel form that the assign-EPG screen enqueues) is read once its source answers.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTvGuideWorkerTest {

    @Test
    public void clearRequestEmptiesTheGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        // The source's channels are matched through the channel index, which reads the app's certificate.
        AppCertificate.install(app);
        TvPlayerDatabase.instance = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).build();
        TvgProgramsDatabase.INSTANCE = Room.inMemoryDatabaseBuilder(app, TvgProgramsDatabase.class).build();
        SupportSQLiteDatabase guide = TvgProgramsDatabase.INSTANCE.getOpenHelper().getWritableDatabase();
        guide.execSQL("INSERT INTO tvg_programs (tvg_channel_id, start_epoch_seconds, stop_epoch_seconds, title, `desc`) VALUES (1, 100, 200, 'Old', '')");
        try (PlaylistFileServer server = (PlaylistFileServer) new PlaylistFileServer().start()) {
            TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO tvg_sources (type, name, url, time_offset, last_update_time) VALUES (1, 'Guide', ?, 0, 0)",
                    new Object[]{server.baseUrl() + "/guide.xml"});
            WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.singleton("tv_guide_clear"),
                    new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, Dispatchers.getDefault(), new WorkManagerTaskExecutor(Runnable::run), null, null, null);
            UpdateTvGuideWorker worker = new UpdateTvGuideWorker(app, params);
            BuildersKt.runBlocking(Dispatchers.getDefault(), (scope, c) -> worker.doWork(c));
            fail("each source read is counted in AppPreferences, which can't initialise here");
        } catch (LinkageError expected) {
            // AppPreferences' static block calls the absent guard library (UnsatisfiedLinkError, or
            // NoClassDefFoundError once another test has tried it); the source has been read by then.
        }
        assertEquals(0, programmes(guide));
    }

    /**
     * A channel bound to a guide source (UpdateTvGuideForChannelWorker, as tvGuideUpdateCoroutine2
     * enqueues it): while the source answers 404 the work fails and the guide stays as it was; run again
     * once the source is served, the source's file is read and its channels' old programmes replaced.
     */
    @Test
    public void aChannelsGuideIsReadOnceItsSourceAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        AppCertificate.install(app);
        TvPlayerDatabase.instance = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).build();
        TvgProgramsDatabase.INSTANCE = Room.inMemoryDatabaseBuilder(app, TvgProgramsDatabase.class).build();
        SupportSQLiteDatabase guide = TvgProgramsDatabase.INSTANCE.getOpenHelper().getWritableDatabase();
        guide.execSQL("INSERT INTO tvg_programs (tvg_channel_id, start_epoch_seconds, stop_epoch_seconds, title, `desc`) VALUES (1, 100, 200, 'Old', '')");
        try (PlaylistFileServer server = (PlaylistFileServer) new PlaylistFileServer().start()) {
            // A user guide source (no playlist) whose guide channel 1 was read before.
            SupportSQLiteDatabase db = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
            db.execSQL("INSERT INTO tvg_sources (id, type, name, url, time_offset, last_update_time) VALUES (1, 1, 'Guide', ?, 0, 0)",
                    new Object[]{server.baseUrl() + "/late.xml"});
            db.execSQL("INSERT INTO tvg_channels (id, xmltv_channel_id, icon_url, tvg_source_id) VALUES (1, 'news.one', '', 1)");
            Data input = new Data.Builder().putLong("channel_id", 1L).putString("user_tvg_id", "news.one")
                    .putLong("tvg_source_id", 1L).build();

            UpdateTvGuideForChannelWorker first = new UpdateTvGuideForChannelWorker(app, params(input));
            assertEquals(ListenableWorker.Result.failure(), BuildersKt.runBlocking(Dispatchers.getDefault(), (scope, c) -> first.doWork(c)));
            assertEquals(1, programmes(guide));

            server.put("/late.xml", PlaylistFileServer.GUIDE);
            UpdateTvGuideForChannelWorker second = new UpdateTvGuideForChannelWorker(app, params(input));
            assertEquals(ListenableWorker.Result.success(), BuildersKt.runBlocking(Dispatchers.getDefault(), (scope, c) -> second.doWork(c)));
            assertEquals(0, programmes(guide));
        }
    }

    private static WorkerParameters params(Data input) {
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptySet(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, Dispatchers.getDefault(), new WorkManagerTaskExecutor(Runnable::run), null, null, null);
    }

    private static int programmes(SupportSQLiteDatabase guide) {
        try (Cursor c = guide.query("SELECT COUNT(*) FROM tvg_programs")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
