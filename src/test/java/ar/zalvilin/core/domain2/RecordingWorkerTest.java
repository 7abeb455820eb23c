/*
 * Drives RecordingWorker's steps one at a time against an in-memory Room database and a local HTTP
 * stub that plays the stream. setUp gives each test a fresh database and worker, and tearDown
 * closes the database and clears the static instance. storeRecording seeds a playlist, a channel
 * and a recording, then reads the recording back through the DAO. Each test sets the recordings
 * folder before storing, then calls the steps in the order the run uses: prepareRecording, then
 * record, then completeRecordingAction.
 */
package ar.zalvilin.core.domain2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;
import unnamed.AppSettings;
import unnamed.ChannelForPlayer;
import unnamed.ChannelQueries;
import unnamed.PlaybackLoader;
import unnamed.Recording;
import unnamed.RecordingStatus;

/**
 * A recording saves its channel's stream into a new file in the recordings folder and ends
 * COMPLETED. The run (recordingRunContinuation) returns at once while the native core is absent,
 * as here, so this begins behind that check, with the steps it takes: the channel (loadChannel),
 * prepareRecording, record, completeRecordingAction. The channel's URL is its own, as
 * ChannelQueries.buildChannelUrl hands a playlist channel's on past its AppPreferences read.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingWorkerTest {

    private Application app;
    /**
     * Reads a recording by id through loadStream, both to hand it to the worker and to check what
     * the steps stored.
     */
    private PlaybackLoader dao;
    /**
     * Built anew in setUp, so a channel set on it in one test cannot reach the next.
     */
    private RecordingWorker worker;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        // Stored on the static instance, so any code reading TvPlayerDatabase.instance sees this
        // in-memory database; main-thread queries are allowed because runBlocking runs the DAO
        // calls on the test thread.
        TvPlayerDatabase.instance = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        dao = TvPlayerDatabase.instance.playbackLoader();
        // Runs each task on the calling thread, so no work handed to these executors outlives the
        // step that queued it.
        Executor direct = Runnable::run;
        // Empty input, no tags and a zero run attempt, since the tests call the worker's steps
        // directly rather than through WorkManager.
        worker = new RecordingWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, direct, EmptyCoroutineContext.INSTANCE, new WorkManagerTaskExecutor(direct), null, null, null));
    }

    @After
    public void tearDown() {
        // Clearing the static instance keeps a closed database from being found by the next test.
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    /** A playlist channel at url and its recording as EpgRefreshWorker stores it (no file yet). */
    private Recording storeRecording(String url) throws Exception {
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        // Playlist 1, which the channel row below belongs to.
        PlaylistRows.insert(sqlite, "1, 'Home', 'http://localhost/home.m3u', 0, 1, 0, 24, 0, 1, 0, 0, 0, 0, '', 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        // The channel's URL is the one under test, so each stub server's address flows through to
        // the recording.
        sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time, last_group_type_id,"
                + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                + " VALUES (1, 1, 'News', ?, '', '', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 1, '', '')", new Object[]{url});
        // A recording from 0 to 60 seconds with status 1 and an empty file path; a later step
        // replaces the path with a file in the recordings folder.
        sqlite.execSQL("INSERT INTO recordings (id, start_seconds, stop_seconds, file_path, channel_id, original_channel_name,"
                + " last_played_position_ms, status, display_mode) VALUES (1, 0, 60, '', 1, 'News', 0, 1, 1)");
        return (Recording) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.loadStream(1L, c));
    }

    @Test
    public void channelStreamIsRecordedIntoTheRecordingsFolder() throws Exception {
        // A fresh temporary folder per test, set as the recordings folder before the recording is
        // stored.
        File folder = Files.createTempDirectory("recordings").toFile();
        AppSettings.INSTANCE.recordingsFolderPref.set(folder.getPath());
        try (StubServer stream = new StubServer() {
            @Override
            protected void handle(HttpExchange exchange) throws IOException {
                // A fixed 10-byte body; reading the whole file back as this text shows every byte
                // was written and nothing else.
                byte[] body = "TS-PACKETS".getBytes(StandardCharsets.UTF_8);
                // Passing the body length gives a fixed-length response, so the client sees the
                // stream end after these bytes.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
        }.start()) {
            Recording recording = storeRecording(stream.baseUrl() + "/live.ts");
            // Resolves channel 1 as the player sees it; record then gets its URL from here rather
            // than from the test.
            ChannelForPlayer channel = (ChannelForPlayer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> ChannelQueries.INSTANCE.loadChannel(1L, c));
            worker.setCurrentChannel(channel);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> worker.prepareRecording(recording, c));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> worker.record(recording, channel.url, c));
            // Passing true ends the recording COMPLETED, which the assertion below reads back from
            // the database.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> worker.completeRecordingAction(1L, true, c));
        }

        // Read after the server has closed, so only what the steps stored is checked.
        Recording stored = (Recording) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.loadStream(1L, c));
        assertEquals(RecordingStatus.COMPLETED, stored.status);
        File file = new File(stored.filePath);
        // The stored path must sit directly in the chosen folder, not in a subfolder or a default
        // location.
        assertEquals(folder, file.getParentFile());
        assertEquals("TS-PACKETS", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        file.delete();
        folder.delete();
    }

    /**
     * An address that answers 404 fails the recording step with nothing of the error page written
     * (the run, which would then end the recording FAILED in its catch, stops at the native core
     * here, so the test ends with the step).
     */
    @Test
    public void addressThatAnswers404FailsTheRecordingStep() throws Exception {
        File folder = Files.createTempDirectory("recordings").toFile();
        AppSettings.INSTANCE.recordingsFolderPref.set(folder.getPath());
        try (StubServer stream = new StubServer() {
            @Override
            protected void handle(HttpExchange exchange) throws IOException {
                // A 22-byte error page; none of it may reach the recording file.
                byte[] body = "<html>Not Found</html>".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(404, body.length);
                exchange.getResponseBody().write(body);
            }
        }.start()) {
            Recording recording = storeRecording(stream.baseUrl() + "/live.ts");
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> worker.prepareRecording(recording, c));
            // record must throw for the 404 rather than save the page as stream data.
            assertThrows(IOException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> worker.record(recording, stream.baseUrl() + "/live.ts", c)));
        }

        Recording stored = (Recording) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.loadStream(1L, c));
        File file = new File(stored.filePath);
        // File.length returns 0 for an absent file as well, so this holds whether the step left an
        // empty file or none.
        assertEquals(0L, file.length());
        file.delete();
        folder.delete();
    }

    /**
     * An HLS channel's recording reads its playlist (HlsPlaylistTask 1): of a master playlist, it
     * goes on to the variant of the highest bandwidth and reads that. The tags that mark a variant
     * line and a playlist's end are hidden strings, blank here, so no segment is found and the
     * variant is read again until the recording's end (cut short here).
     */
    @Test
    public void hlsChannelRecordingReadsItsPlaylist() throws Exception {
        File folder = Files.createTempDirectory("recordings").toFile();
        AppSettings.INSTANCE.recordingsFolderPref.set(folder.getPath());
        // The handler runs on the server's threads while the test reads the list afterwards, so
        // access is synchronized.
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        try (StubServer stream = new StubServer() {
            @Override
            protected void handle(HttpExchange exchange) throws IOException {
                asked.add(exchange.getRequestURI().getPath());
                // /live.m3u8 answers with a master playlist of two variants, 800000 and 2400000
                // bandwidth; any other path answers with a one-segment media playlist.
                byte[] body = (exchange.getRequestURI().getPath().equals("/live.m3u8")
                        ? "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720\nhigh.m3u8\n"
                        : "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXTINF:6.0,\nsegment1.ts\n").getBytes(StandardCharsets.UTF_8);
                // The HLS MIME type, so the response is taken as a playlist.
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.apple.mpegurl");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
        }.start()) {
            Recording recording = storeRecording(stream.baseUrl() + "/live.m3u8");
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> worker.prepareRecording(recording, c));
            // withTimeoutOrNull cancels record after 1500 ms and returns null instead of throwing,
            // which cuts short the reading that would run until the recording's end.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> TimeoutKt.withTimeoutOrNull(1500L,
                    (inner, c2) -> worker.record(recording, stream.baseUrl() + "/live.m3u8", c2), c));
        }

        // The master is read first, then high.m3u8, since 2400000 beats 800000; low.m3u8 is never
        // asked for.
        assertEquals(List.of("/live.m3u8", "/high.m3u8"), asked);
        // Ends the recording before cleanup; listFiles removes whatever file name the worker
        // chose.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> worker.completeRecordingAction(1L, true, c));
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
    }

    @Test
    public void folderThatCannotBeWrittenFailsTheRecording() throws Exception {
        // A plain file in place of a folder, so nothing can be created inside it.
        File notAFolder = File.createTempFile("recordings", ".txt");
        AppSettings.INSTANCE.recordingsFolderPref.set(notAFolder.getPath());
        Recording recording = storeRecording("http://localhost/live.ts");

        // prepareRecording itself throws, before any stream is opened, since nothing listens at
        // this address.
        assertThrows(IOException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> worker.prepareRecording(recording, c)));

        Recording stored = (Recording) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.loadStream(1L, c));
        // The failing step has already stored FAILED, without the run's catch being involved.
        assertEquals(RecordingStatus.FAILED, stored.status);
        notAFolder.delete();
    }
}
