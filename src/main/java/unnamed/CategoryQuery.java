/*
 * A ViewModel that exposes the categories for one category id as LiveData. The Room query watches
 * the movie_categories and playlists tables, so changes to either table re-run it. The resulting
 * flow is moved onto another dispatcher and then bound to this ViewModel's scope.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

public final class CategoryQuery extends ViewModel {

    public final long categoryId;
    public final LiveData categories;

    public CategoryQuery(long categoryId) {
        this.categoryId = categoryId;
        CacheStateHolder dao = TvPlayerDatabase.Companion.get().categoryDao();
        // The query builds a CategoryQueryContinuation from the id and dao. The flow is collected
        // on Lists.id. stateIn keeps it shared, with a 5000 ms stop timeout, for as long as the
        // ViewModel lives.
        categories = FeatureFlags.stateIn(
                FeatureFlags.flowOn(
                        ChannelSortingSummary.query(
                                dao.database,
                                new String[] { "movie_categories", "playlists" },
                                new CategoryQueryContinuation(
                                        categoryId,
                                        dao,
                                        null,
                                        0
                                )
                        ),
                        Lists.id
                ),
                this,
                5000L
        );
    }
}
