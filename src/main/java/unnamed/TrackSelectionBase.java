package unnamed;

import androidx.media3.common.TrackGroup;

import java.util.List;

/**
 * A selection of one track out of the given tracks of a group (media3's BaseTrackSelection, as the
 * track selections here extend it). Subclasses pick the track in applyRange; a track counts as
 * excluded until the time kept for it has passed.
 */
public abstract class TrackSelectionBase {
    public final TrackGroup group;
    public final int[] tracks;
    public final int trackCount;
    /** Per track, the elapsed-realtime time in ms until which it is excluded; 0 while it is usable. */
    public final long[] excludeUntilTimes;

    public TrackSelectionBase(TrackGroup group, int[] tracks) {
        this.group = group;
        this.tracks = tracks;
        this.trackCount = tracks.length;
        this.excludeUntilTimes = new long[tracks.length];
    }

    public abstract Object getPayload();

    public abstract int getSelectedIndex();

    public abstract int getOffset();

    public abstract void applyRange(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
            List queue, ChunkIterator[] mediaChunkIterators);

    public final boolean isExcluded(long nowMs, int index) {
        return excludeUntilTimes[index] > nowMs;
    }
}
