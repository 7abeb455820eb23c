package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The M3U wizard's add step (PlaylistWizardFragment, the tvg-url page): the add runs in this
 * model's scope so it outlives the page, and its outcome reaches the page as a
 * PlaylistAddedEvent on liveData (onPlaylistAdded).
 */
public final class AddedViewModel extends ViewModel {
    public final AddedLiveData liveData = new AddedLiveData(0);
}
