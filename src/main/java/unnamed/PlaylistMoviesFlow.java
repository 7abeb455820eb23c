/*
 * Exposes, as LiveData owned by a ViewModel, the result of a database query that is re-run
 * whenever the movie_categories, playlists or movies table changes.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

public final class PlaylistMoviesFlow extends ViewModel {
    public final LiveData movieFlow;

    public PlaylistMoviesFlow() {
        CacheStateHolder holder = TvPlayerDatabase.instanceProvider.getInstance().cacheStateHolder();
        // The query task is run on Lists.ioDispatcher, and stateIn takes this ViewModel as its
        // owner along with the 5000L setting.
        movieFlow = FeatureFlags.stateIn(FeatureFlags.flowOn(ChannelSortingSummary.observeTables(holder.database, new String[]{"movie_categories", "playlists", "movies"}, new SuspendQueryTask(holder, null, 13)), Lists.ioDispatcher), this, 5000L);
    }
}
