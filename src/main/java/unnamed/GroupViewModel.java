package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The series groups screen of one playlist: the playlist row and its series categories, each
 * re-read whenever one of the tables it reads changes.
 */
public final class GroupViewModel extends ViewModel {
    /** The playlist whose series categories are shown. */
    public final long id;
    /** The playlist row (Playlist), null until read. */
    public final LiveData isImporting;
    /** The playlist's series categories (GroupItem). */
    public final LiveData groups;

    public GroupViewModel(long id) {
        this.id = id;
        TvPlayerDatabase database = TvPlayerDatabase.Companion.getInstance();
        this.isImporting = AndroidScopes.stateIn(AndroidScopes.flowOn(ChannelSortingSummary.observeTables(
                database, new String[]{"playlists"},
                new PlaylistLoader(id, database.programDao(), null, 0)), Lists.backgroundContext), this, 5000L);
        // Any query type but 0 and 1 reads the series categories.
        this.groups = AndroidScopes.stateIn(AndroidScopes.flowOn(ChannelSortingSummary.observeTables(
                database, new String[]{"series_categories", "playlists"},
                new CategoryQueryContinuation(id, database.seriesCategoryDao(), null, 2)), Lists.backgroundContext), this, 5000L);
    }

    /** Shows or hides every series category of the list. */
    public final void setAllVisible(boolean visible) {
        List rows = (List) groups.getValue();
        if (rows == null) {
            return;
        }
        ArrayList<Long> ids = new ArrayList<>();
        for (Object row : rows) {
            ids.add(((GroupItem) row).id);
        }
        Function2 block = (scope, completion) ->
                UpdateCategoryVisibilityCoroutineKt.updateSeriesCategoryVisibility(ids, visible, (Continuation) completion);
        CoroutineLauncher.launch(CoroutineScopeUtils.viewModelScope(this), null, 0, block, 3);
    }
}
