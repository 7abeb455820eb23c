package unnamed;

/**
 * Hears the playback of a track end a seek, stop, and step on by a frame.
 */
public interface TrackListener {
    void onSeekComplete();

    void onStopped();

    void onTick(int frameIndex);
}
