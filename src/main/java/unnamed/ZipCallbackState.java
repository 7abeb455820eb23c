package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

/**
 * The channel groups sorting screen (SortingPreferenceFragment) of one playlist: the playlist row,
 * re-read whenever the playlists table changes, so the chosen sorting can be compared with the
 * stored one.
 */
public final class ZipCallbackState extends ViewModel {
    /** The playlist whose sorting is set; 0 for the global sorting. */
    public final long id;
    /** The playlist row (Playlist), null until read. */
    public final LiveData playlistHolder;

    public ZipCallbackState(long id) {
        this.id = id;
        TvPlayerDatabase database = TvPlayerDatabase.Companion.getInstance();
        this.playlistHolder = AndroidScopes.stateIn(AndroidScopes.flowOn(ChannelSortingSummary.observeTables(
                database, new String[]{"playlists"},
                new PlaylistLoader(id, database.programDao(), null, 0)), Lists.backgroundContext), this, 5000L);
    }
}
