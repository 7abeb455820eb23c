/*
 * Holds playback options with final fields: a stream type, a duration and a position, five flags
 * and an int quality. The constructor takes the booleans in the order isLive, isEnabled, isPaused,
 * isMuted, isFullscreen, which differs from the field order, so positional callers must follow the
 * parameter list.
 */
package unnamed;

public final class StreamOptions {
    public final long positionMillis;
    public final boolean isPaused;
    public final boolean isEnabled;
    public final boolean isFullscreen;
    public final boolean isLive;
    public final boolean isMuted;
    public final int quality;
    public final long durationMillis;
    public final StreamType type;

    public StreamOptions(StreamType type, long durationMillis, long positionMillis, boolean isLive, boolean isEnabled, boolean isPaused, boolean isMuted, boolean isFullscreen, int quality) {
        this.type = type;
        this.durationMillis = durationMillis;
        this.positionMillis = positionMillis;
        this.isLive = isLive;
        this.isEnabled = isEnabled;
        this.isPaused = isPaused;
        this.isMuted = isMuted;
        this.isFullscreen = isFullscreen;
        this.quality = quality;
    }
}
