package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The search screen's recent queries: each search it saves (SearchQueryBlock) comes back in the
 * history the screen lists (DaoQueryLambda 2, SearchViewModel.recentSearches), newest first, and a
 * query searched again is listed once, as the newest.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchQueryBlockTest {

    @After
    public void dropDatabase() {
        TvPlayerDatabase.instance.close();
        TvPlayerDatabase.instance = null;
    }

    private static void search(String query) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new SearchQueryBlock(query, null, 0).invoke(scope, c));
        // The queries are ordered by the time they ran, in milliseconds.
        Thread.sleep(5);
    }

    @Test
    public void searchedQueriesAreListedNewestFirstOnce() throws Exception {
        TvPlayerDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TvPlayerDatabase.class, "TvPlayer.db").allowMainThreadQueries().build();
        search("news");
        search("sport");
        search("news");

        @SuppressWarnings("unchecked")
        List<SearchQuery> recent = (List<SearchQuery>) QueryRunner.run(TvPlayerDatabase.instance, true, false, new DaoQueryLambda(2, null, 2));
        assertEquals(2, recent.size());
        assertEquals("news", recent.get(0).query);
        assertEquals("sport", recent.get(1).query);
    }
}
