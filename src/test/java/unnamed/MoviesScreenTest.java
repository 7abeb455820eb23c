package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import ar.zalvilin.core.data.database.PlaylistRows;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import stubs.XtreamServer;

/**
 * The movies screen of the main navigation (MoviesFactory, as MainActivity.switchFragment makes it)
 * lists the categories of an Xtream Codes account's movies stored by PlaylistSync, and the first
 * category's movies in its browser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class MoviesScreenTest {

    @After
    public void dropDatabase() {
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    /** The texts shown under view, in layout order. */
    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Runs the main looper while the lists are read on the IO dispatcher, until text is shown. */
    static List<String> awaitTexts(View view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !texts(view, new ArrayList<>()).contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return texts(view, new ArrayList<>());
    }

    @Test
    public void categoriesAndMoviesOfTheAccountAreListed() throws Exception {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        AppSettings.init(RuntimeEnvironment.getApplication());
        PlaylistRows.insert(TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase(),
                "1, 'Demo', 'xc:demo', 0, 1, 0, 24, 0, 1, 1, 0, 0, 0, '', 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1");
        XcPlaylist playlist;
        try (XtreamServer server = (XtreamServer) new XtreamServer().start()) {
            XtreamCodesApi api = new Retrofit.Builder().baseUrl(server.baseUrl() + "/")
                    .addConverterFactory(JsonConverterFactory.INSTANCE).build().create(XtreamCodesApi.class);
            String user = XtreamServer.USERNAME;
            String password = XtreamServer.PASSWORD;
            List<Object> none = Collections.emptyList();
            playlist = new XcPlaylist("xc:demo", null, null, null, null, 0, none, none,
                    new ArrayList<>(api.getVodCategories("ua", user, password, "get_vod_categories").execute().body()),
                    new ArrayList<>(api.getVodStreams("ua", user, password, "get_vod_streams").execute().body()), none, none);
        }
        // The movies are stored as a first import stores them (PlaylistSync's writes wait for the guard, README).
        PlaylistSync sync = new PlaylistSync(playlist, 1L);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> PlaylistSync.Companion.syncCategories(sync, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> PlaylistSync.Companion.refreshPlaylist(sync, c));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VodBrowseFragment2 movies = MoviesFactory.create(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, movies).commitNow();

        awaitTexts(movies.getView(), "A Film");
        assertTrue(texts(movies.getBinding().verticalGrid, new ArrayList<>()).contains("Films"));
        assertTrue(texts(movies.getContentFragment().getView(), new ArrayList<>()).contains("A Film"));
    }
}
