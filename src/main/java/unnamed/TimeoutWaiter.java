/*
 * View model exposing all playlists as LiveData, built once at construction by
 * FeatureFlags.waitFor with this view model and 5000L.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public final class TimeoutWaiter extends ViewModel {
    public final LiveData result;

    public TimeoutWaiter() {
        PlaylistRepository playlistRepository = PlaylistRepository.shared;
        this.result = FeatureFlags.waitFor(PlaylistRepository.observeAllPlaylists(), this, 5000L);
    }
}
