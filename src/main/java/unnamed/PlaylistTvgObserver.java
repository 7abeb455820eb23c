/*
 * ViewModel for one playlist that exposes two LiveData streams. One observes the tvg_sources table
 * and the other observes the playlist_tvg_source_assignments table with a query built from
 * playlistId. Each stream comes from ChannelSortingSummary.observeTables with a query object. It
 * is moved onto Lists.DEFAULT_CONTEXT with flowOn and turned into LiveData tied to this ViewModel
 * through stateIn with 5000L.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.database.TvPlayerDatabase.DatabaseHolder;
import kotlinx.coroutines.flow.Flow;

public final class PlaylistTvgObserver extends ViewModel {
    public final LiveData sourcesLiveData;
    public final LiveData assignmentsLiveData;

    public PlaylistTvgObserver(long playlistId) {
        DatabaseHolder holder = TvPlayerDatabase.holder;
        Evaluator db = holder.getDatabase().getEvaluator();
        Flow sourcesFlow = ChannelSortingSummary.observeTables(db.engine, new String[]{"tvg_sources"}, new SourceQuery(db, null, 1));

        Lists dispatcher = Lists.DEFAULT_CONTEXT;

        Flow flow1 = AndroidScopes.flowOn(sourcesFlow, dispatcher);
        this.sourcesLiveData = AndroidScopes.stateIn(flow1, this, 5000L);

        // Reads through programDao().database, not through the evaluator's engine used for the
        // sources stream.
        Flow assignmentsFlow = AndroidScopes.flowOn(
                ChannelSortingSummary.observeTables(holder.getDatabase().programDao().database, new String[]{"playlist_tvg_source_assignments"}, new PlaylistDataQuery(playlistId, null, 8)), dispatcher
        );

        this.assignmentsLiveData = AndroidScopes.stateIn(assignmentsFlow, this, 5000L);
    }
}
