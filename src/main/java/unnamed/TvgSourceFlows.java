package unnamed;

import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.database.TvPlayerDatabase.DatabaseHolder;

/**
 * Exposes a playlist's TVG sources and its source assignments as state flows tied to this view
 * model's scope.
 */
public final class TvgSourceFlows extends ViewModel {
    public final ValueFlow assignmentsFlow;
    public final long playlistId;
    public final ValueFlow sourcesFlow;

    public TvgSourceFlows(long j) {
        this.playlistId = j;
        DatabaseHolder databaseHolder = TvPlayerDatabase.holder;
        Evaluator evaluator = databaseHolder.getDatabase().getEvaluator();
        // This query re-runs whenever the tvg_sources table changes.
        TableFlow sourcesQueryFlow = EventFeatures.observeTables(evaluator.engine, new String[]{"tvg_sources"}, new SourceQuery(evaluator, null, 1));
        FlowContext context = FlowContext.INSTANCE;
        // Both flows stay subscribed for 5 seconds after the last collector leaves
        this.sourcesFlow = TelemetryUpdateInstall.stateIn(TelemetryUpdateInstall.flowOn(sourcesQueryFlow, context), this, 5000L);
        // Assignments are queried for this playlistId only and refresh when
        // playlist_tvg_source_assignments changes.
        this.assignmentsFlow = TelemetryUpdateInstall.stateIn(TelemetryUpdateInstall.flowOn(EventFeatures.observeTables(databaseHolder.getDatabase().assignmentQueries().database, new String[]{"playlist_tvg_source_assignments"}, new PlaylistDataQuery(j, null, 8)), context), this, 5000L);
    }
}
