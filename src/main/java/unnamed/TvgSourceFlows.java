/*
 * ViewModel that exposes two LiveData streams built from database table observers: the stored tvg
 * sources and the playlist's tvg source assignments. Both flows run on the default context and are
 * tied to this ViewModel's scope.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.database.TvPlayerDatabase.DatabaseHolder;
import kotlinx.coroutines.flow.Flow;

public final class TvgSourceFlows extends ViewModel {
    public final LiveData assignmentsFlow;
    public final long playlistId;
    public final LiveData sourcesFlow;

    public TvgSourceFlows(long j) {
        this.playlistId = j;
        DatabaseHolder databaseHolder = TvPlayerDatabase.holder;
        Evaluator evaluator = databaseHolder.getDatabase().getEvaluator();
        Flow sourcesQueryFlow = ChannelSortingSummary.observeTables(evaluator.engine, new String[]{"tvg_sources"}, new SourceQuery(evaluator, null, 1));
        Lists context = Lists.DEFAULT_CONTEXT;
        // Both flows stay subscribed for 5 seconds after the last collector leaves
        this.sourcesFlow = AndroidScopes.stateIn(AndroidScopes.flowOn(sourcesQueryFlow, context), this, 5000L);
        // Unlike the sources query, this query is bound to the playlist id given to the
        // constructor and reads through the program DAO's database.
        this.assignmentsFlow = AndroidScopes.stateIn(AndroidScopes.flowOn(ChannelSortingSummary.observeTables(databaseHolder.getDatabase().programDao().database, new String[]{"playlist_tvg_source_assignments"}, new PlaylistDataQuery(j, null, 8)), context), this, 5000L);
    }
}
