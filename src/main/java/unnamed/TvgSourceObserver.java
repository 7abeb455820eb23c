/*
 * Exposes TVG source data as LiveData held by this ViewModel. Two flows watch the tvg_sources and
 * playlist_tvg_source_assignments tables and are shifted onto Lists.DEFAULT_CONTEXT; a third is
 * the playlist repository's flow. Each is turned into LiveData tied to this ViewModel with the
 * same 5000L argument. The ViewModel registers with ConfigSync when constructed and unregisters in
 * onCleared; in between, each sync callback reaches execute and posts to updater.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.database.TvPlayerDatabase.DatabaseHolder;
import ar.zalvilin.core.domain.ConfigSync;
import ar.zalvilin.core.domain.Task;
import kotlinx.coroutines.flow.Flow;

public final class TvgSourceObserver extends ViewModel implements Task {
     public final LiveData assignmentsFlow;
     public final LiveData sourcesFlow;

    public final  LiveData sourceStateFlow;
     public final AddedLiveData updater;

    public TvgSourceObserver() {
        DatabaseHolder singleton = TvPlayerDatabase.database;
         Evaluator evaluator = singleton.getDatabase().evaluator();
         Flow observableFlow = ChannelSortingSummary.createFlow(evaluator.engine, new String[]{"tvg_sources"}, new SourceQuery(evaluator, null, 1));
         Lists dispatcher = Lists.DEFAULT_CONTEXT;
        this.sourcesFlow = AndroidScopes.stateIn(AndroidScopes.flowOn(observableFlow, dispatcher), this, 5000L);
         PlaylistRepository shared = PlaylistRepository.shared;
        // Unlike the other two flows, this one is not passed through flowOn.
        this.sourceStateFlow = AndroidScopes.stateIn(PlaylistRepository.observePlaylists(), this, 5000L);
        this.assignmentsFlow = AndroidScopes.stateIn(AndroidScopes.flowOn(ChannelSortingSummary.createFlow(singleton.getDatabase().programDao().database, new String[]{"playlist_tvg_source_assignments"}, new AssignmentsCallback(2, null, 25)), dispatcher), this, 5000L);
        this.updater = new AddedLiveData(0);
        ConfigSync.INSTANCE.addListener(this);
    }

    @Override
    public final void execute() {
        // Each config sync callback pushes SettingsArg.INSTANCE into updater so its observers refresh.
        this.updater.post(SettingsArg.INSTANCE);
    }

    @Override
    protected final void onCleared() {
        // Pairs with the addListener call in the constructor, so sync callbacks stop reaching a
        // cleared ViewModel.
        ConfigSync.INSTANCE.removeListener(this);
    }
}
