package unnamed;

public final class TimedLoader extends BaseViewModel {
    public final StreamLoader timer;

    public TimedLoader(long j) {
        PlaylistRepository playlistRepository = PlaylistRepository.shared;
        this.timer = FeatureFlags.launchLoader(PlaylistRepository.observePlaylist(j), this, 5000L);
    }
}
