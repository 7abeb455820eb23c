package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A movie and an episode of an Xtream Codes account play in the player, as the details' play
 * reaches it (PlaybackSuspendFunction 1 and TvGuideRouteCoroutine, past AppPreferences, which
 * the play reads first, and the main screen, whose start stops there): PlayerFragment.startPlayback
 * and playProgram hand them to loadPage, which plays the account's link for them and keeps the
 * episode as the series' last.
 */
@RunWith(RobolectricTestRunner.class)
public class VodPlaybackTest {

    private org.robolectric.android.controller.ActivityController<FragmentActivity> controller;

    /** The player leaves the session's list (PlayerFragment.sessionPlayers) with its view. */
    @After
    public void destroyActivity() {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void movieAndEpisodePlayByTheAccountsLinks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        TvPlayerDatabase db = Room.inMemoryDatabaseBuilder(app, TvPlayerDatabase.class).allowMainThreadQueries().build();
        TvPlayerDatabase.instance = db;
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        try {
            PlaylistRows.insert(sqlite, "1, 'Demo', 'xc:{\"url\":\"http://xc.test\",\"username\":\"u\",\"password\":\"p\"}', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
            sqlite.execSQL("INSERT INTO movies (id, playlist_id, xc_id, name, display_mode) VALUES (5, 1, 501, 'A Film', 1)");
            sqlite.execSQL("INSERT INTO series (id, playlist_id, xc_id, name, display_mode) VALUES (7, 1, 701, 'A Show', 1)");

            controller = Robolectric.buildActivity(FragmentActivity.class).setup();
            FragmentActivity activity = controller.get();
            PlayerFragment player = new PlayerFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                    TvGuideRouteCoroutineKt.startPlayback(player, 501, 5L, "mkv", true, completion));
            assertEquals("http://xc.test/movie/u/p/501.mkv", player.getCurrentUrl());

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                    TvGuideRouteCoroutineKt.playProgram(player, 9001, 7L, "mp4", true, completion));
            assertEquals("http://xc.test/series/u/p/9001.mp4", player.getCurrentUrl());
            try (Cursor c = sqlite.query("SELECT last_episode_xc_id FROM series WHERE id = 7")) {
                c.moveToFirst();
                assertEquals(9001, c.getInt(0));
            }
        } finally {
            TvPlayerDatabase.instance = null;
            db.close();
        }
    }
}
