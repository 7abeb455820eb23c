package ar.zalvilin.core.domain2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;
import unnamed.PlaybackLoader;
import unnamed.Recording;
import unnamed.RecordingStatus;

/**
 * A recording saves the channel's stream into its file and ends COMPLETED. The run
 * (recordingRunContinuation) returns at once while the native core is absent, as here, so this
 * begins behind that check, with the steps it takes: prepareRecording, record, completeRecordingAction.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingWorkerTest {

    @Test
    public void recordingSavesTheStreamToItsFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TvPlayerDatabase.instance = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        File file = File.createTempFile("recording", ".ts");
        sqlite.execSQL("INSERT INTO recordings (id, start_seconds, stop_seconds, file_path, original_channel_name,"
                + " last_played_position_ms, status, display_mode) VALUES (1, 0, 60, ?, 'News', 0, 1, 1)", new Object[]{file.getPath()});
        PlaybackLoader dao = TvPlayerDatabase.instance.playbackLoader();
        Recording recording = (Recording) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.loadStream(1L, c));
        Executor direct = Runnable::run;
        RecordingWorker worker = new RecordingWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, direct, EmptyCoroutineContext.INSTANCE, new WorkManagerTaskExecutor(direct), null, null, null));

        try (StubServer stream = new StubServer() {
            @Override
            protected void handle(HttpExchange exchange) throws IOException {
                byte[] body = "TS-PACKETS".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
        }.start()) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> worker.prepareRecording(recording, c));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> worker.record(recording, stream.baseUrl() + "/live.ts", c));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> worker.completeRecordingAction(1L, true, c));
        }

        assertEquals("TS-PACKETS", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        Recording stored = (Recording) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.loadStream(1L, c));
        assertEquals(RecordingStatus.COMPLETED, stored.status);
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
        file.delete();
    }
}
