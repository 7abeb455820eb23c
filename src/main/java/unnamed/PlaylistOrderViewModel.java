package unnamed;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

/**
 * The model of the playlist order screen (PlaylistOrderFragment): the playlists in their stored
 * order, which the screen lists and lets the user rearrange. The screen saves the new order
 * itself (DatabaseCleanupCoroutine), so the model only follows the table.
 */
public final class PlaylistOrderViewModel extends ViewModel {
    /** The playlists by position, sent again whenever the playlists table changes. */
    public final LiveData pending = FlowLiveDataConversions.asLiveData(PlaylistRepository.observePlaylists());
}
