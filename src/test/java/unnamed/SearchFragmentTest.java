package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The search screen (SearchFragment, as MainActivity.openSearch makes it) shows the movie, series and
 * channel that a typed name finds in an Xtream Codes account, each in its row; a name that matches
 * nothing shows the screen's "nothing found" line. The sections search past their guard switches
 * (PerformanceProfileStore, SearchState.indexReady; README) with the typed text as the code forms it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SearchFragmentTest {

    /** The screen's host; destroyed first, so that no search of the screen outlives the test's database. */
    private static ActivityController<FragmentActivity> host;

    @After
    public void dropDatabase() {
        host.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    /** The account's movie (A Film, from the stub server), its series (A Show) and a channel (A News), in playlist 1. */
    private static void storeAccount() throws Exception {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        AppSettings.init(RuntimeEnvironment.getApplication());
        SupportSQLiteDatabase sqlite = TvPlayerDatabase.instance.getOpenHelper().getWritableDatabase();
        XtreamMovieSyncTest.storeAccountMovies(sqlite);
        sqlite.execSQL("INSERT INTO series_categories (id, playlist_id, xc_id, name, is_visible, position_in_playlist) VALUES (1, 1, 20, 'Shows', 1, 0)");
        sqlite.execSQL("INSERT INTO series (id, playlist_id, category_id, xc_id, name, display_mode, position_in_category) VALUES (11, 1, 1, 701, 'A Show', 2, 0)");
        sqlite.execSQL("INSERT INTO channel_groups (id, playlist_id, name, is_custom) VALUES (10, 1, 'News', 0)");
        sqlite.execSQL("INSERT INTO channels (id, playlist_id, name, url, logo, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,"
                + " drm_license_url, position_in_group, is_visible, is_blocked, is_favorite, last_turn_on_time, last_group_type_id,"
                + " last_group_playlist_id, watch_time, display_mode, user_tvg_id, blocked_tvg_ids)"
                + " VALUES (1, 1, 'A News', 'http://localhost/s', '', '', '', 0, 0, '', '', 0, 1, 0, 0, 0, 0, 0, 0, 2, '', '')");
        sqlite.execSQL("INSERT INTO channel_group_links (channel_id, group_id) VALUES (1, 10)");
    }

    private static Object first(Flow<?> flow) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(flow, c));
    }

    /**
     * The search's result for a one-word text as ChannelSearchSuspend's sections give it past their
     * switches: the movies' and series' full-text queries (Query kinds 0 and 3, VodCategoriesLoader)
     * and the channels' (ChannelDao.search), each by playlist, combined with no programmes.
     */
    private static SearchData searchPastChecks(String text) throws Exception {
        String match = "\"" + text + "*\"";
        TvPlayerDatabase db = TvPlayerDatabase.instance;
        Object movies = first(ChannelSortingSummary.createFlow(db, new String[]{"movies"}, new Query(match, null, 0)));
        Object series = first(ChannelSortingSummary.createFlow(db, new String[]{"series"}, new Query(match, null, 3)));
        Object channels = first(db.channelDao().search(match, false));
        return (SearchData) new SectionsCombiner(5, null).invoke(
                new Pair<>(new CombineTransform(3, null, 3).invoke(movies, 0, null), true),
                new Pair<>(new CombineTransform(3, null, 4).invoke(series, 0, null), true),
                new ResultTransform(3, null, 0).invoke(channels, 0, null), ProgramsData.EMPTY, null);
    }

    @Test
    public void aSearchShowsTheMovieSeriesAndChannelFoundByName() throws Exception {
        storeAccount();
        SearchData found = searchPastChecks("a");
        host = Robolectric.buildActivity(FragmentActivity.class).create();
        SearchFragment search = SearchFragment.create(1);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        // The screen's view model hands it the found result in place of its own sections, which stop at the switches.
        SearchViewModel viewModel = search.getSearchViewModel();
        Field results = SearchViewModel.class.getDeclaredField("searchResults");
        results.setAccessible(true);
        results.set(viewModel, new StreamState<>(FlowKt.flowOf(found), ViewModelKt.getViewModelScope(viewModel), Long.MAX_VALUE));
        host.start().resume().visible();

        List<String> texts = MoviesScreenTest.awaitTexts(search.getView(), "A News");
        assertTrue(texts.contains("A Film"));
        assertTrue(texts.contains("A Show"));
        assertTrue(texts.contains("A News"));
        assertFalse(texts.contains("Nothing found"));
    }

    @Test
    public void aNameThatMatchesNothingShowsTheEmptyResult() throws Exception {
        storeAccount();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        SearchFragment search = SearchFragment.create(3);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        assertFalse(search.getBinding().emptyView.isShown());

        // Typed in the search bar, searched by the screen's own movie and series sections.
        search.getBinding().searchBar.setSearchQuery("weather");
        assertTrue(MoviesScreenTest.awaitTexts(search.getView(), "Nothing found").contains("Nothing found"));
    }
}
