package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * A player made by {@link PlayerHelper#createPlayer} and the track selector it was built with, so
 * the caller can pick tracks on the player it plays with.
 */
public final class PlayerConnection {

    public final ExoPlayer player;
    public final DefaultTrackSelector trackSelector;

    public PlayerConnection(ExoPlayer player, DefaultTrackSelector trackSelector) {
        this.player = player;
        this.trackSelector = trackSelector;
    }
}
