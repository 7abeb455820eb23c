/*
 * ViewModel whose timer LiveData comes from FeatureFlags.launchLoader. It wraps the playlist
 * observed for the given long, is scoped to this model and gets a 5000 ms argument.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public final class TimedLoader extends ViewModel {
    public final LiveData timer;

    public TimedLoader(long j) {
        PlaylistRepository playlistRepository = PlaylistRepository.shared;
        this.timer = FeatureFlags.launchLoader(PlaylistRepository.observePlaylist(j), this, 5000L);
    }
}
