package unnamed;

import static org.junit.Assert.assertSame;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stored series categories as SeriesSyncer.reconcileSeries looks the fresh ones up in them
 * (IndexBuilder, whose indexes KeyedMapBuilder builds): a Stalker category by its portal and genre
 * ids, as the lookup's Pair, and an Xtream Codes one by its name key when its id is new. The
 * reconcile's writes wait for NativeCore.isReady (README), so the indexes are read as it reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesCategoryIndexTest {

    private static SeriesCategory2 category(long id, Integer xcId, Long stalkerId, Long genreId, String name) {
        return new SeriesCategory2(id, 1L, xcId, stalkerId, genreId, null, null, name, true, null, 0, null, null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void storedCategoriesAreFoundAsTheSyncLooksThemUp() {
        SeriesCategory2 portal = category(1L, null, 7L, 30L, "Drama");
        SeriesCategory2 xtream = category(2L, 20, null, null, " Shows ");
        List<SeriesCategory2> stored = List.of(portal, xtream);

        Map<Object, SeriesCategory2> byPair = (Map<Object, SeriesCategory2>) (Map) new IndexBuilder(stored, 8).invoke();
        assertSame(portal, byPair.get(new Pair<>(7L, 30L)));
        Map<Object, SeriesCategory2> byName = (Map<Object, SeriesCategory2>) (Map) new IndexBuilder(stored, 6).invoke();
        assertSame(xtream, byName.get(FeatureFlags.nameKey("shows")));
    }
}
