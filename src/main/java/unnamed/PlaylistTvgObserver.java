package unnamed;

import androidx.lifecycle.LiveData;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.database.TvPlayerDatabase.DatabaseHolder;

public final class PlaylistTvgObserver extends u1d71u1d5a {
    public final LiveData sourcesLiveData;
    public final LiveData assignmentsLiveData;

    public PlaylistTvgObserver(long playlistId) {
        DatabaseHolder holder = TvPlayerDatabase.holder;
        Evaluator db = holder.getDatabase().getEvaluator();
        QueryFlow sourcesFlow = ChannelSortingSummary.observeTables(db.engine, new String[]{"tvg_sources"}, new QueryFunction(db, null, 1));

        Lists dispatcher = Lists.DEFAULT_CONTEXT;

        QueryFlow flow1 = AndroidScopes.flowOn(sourcesFlow, dispatcher);
        this.sourcesLiveData = AndroidScopes.stateIn(flow1, this, 5000L);

        QueryFlow assignmentsFlow = AndroidScopes.flowOn(
                ChannelSortingSummary.observeTables(holder.getDatabase().getAssignmentsEvaluator().engine, new String[]{"playlist_tvg_source_assignments"}, new PlaylistDataQuery(playlistId, null, 8)), dispatcher
        );

        this.assignmentsLiveData = AndroidScopes.stateIn(assignmentsFlow, this, 5000L);
    }
}
