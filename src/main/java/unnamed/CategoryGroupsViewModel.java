package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The movie groups screen of one playlist: the playlist row and its movie categories, each re-read
 * whenever one of the tables it reads changes.
 */
public final class CategoryGroupsViewModel extends ViewModel {
    /** The playlist whose movie categories are shown. */
    public final long id;
    /** The playlist row (Playlist), null until read. */
    public final LiveData playlistCompleter;
    /** The playlist's movie categories (MovieCategory2). */
    public final LiveData groupsCompleter;

    public CategoryGroupsViewModel(long id) {
        this.id = id;
        TvPlayerDatabase database = TvPlayerDatabase.Companion.getInstance();
        this.playlistCompleter = AndroidScopes.stateIn(AndroidScopes.flowOn(ChannelSortingSummary.observeTables(
                database, new String[]{"playlists"},
                new PlaylistLoader(id, database.programDao(), null, 0)), Lists.backgroundContext), this, 5000L);
        this.groupsCompleter = AndroidScopes.stateIn(AndroidScopes.flowOn(ChannelSortingSummary.observeTables(
                database, new String[]{"movie_categories", "playlists"},
                new CategoryQueryContinuation(id, database.cacheStateHolder(), null, 0)), Lists.backgroundContext), this, 5000L);
    }

    /** Shows or hides every movie category of the list. */
    public final void setAllVisible(boolean visible) {
        List rows = (List) groupsCompleter.getValue();
        if (rows == null) {
            return;
        }
        ArrayList<Long> ids = new ArrayList<>();
        for (Object row : rows) {
            ids.add(((MovieCategory2) row).categoryId);
        }
        Function2 block = (scope, completion) ->
                UpdateCategoryVisibilityCoroutineKt.updateMovieCategoryVisibility(ids, visible, (Continuation) completion);
        CoroutineLauncher.launch(CoroutineScopeUtils.viewModelScope(this), null, 0, block, 3);
    }
}
