/*
 * Stays on one track and moves only when that track becomes excluded, checked against the
 * elapsed-realtime clock on each applyRange call; its payload is always null and its offset always
 * 0.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

import android.os.SystemClock;

import java.util.List;

/*
 * Keeps the selected track until it is excluded, then picks the highest-index track that is not.
 */
public final class FallbackTrackSelection extends TrackSelectionBase {
    /**
     * Starts at 0 because the constructor never sets it, so track 0 is selected until it is
     * excluded.
     */
    public int selectedIndex;

    public FallbackTrackSelection(TrackGroup group, int[] tracks) {
        super(group, tracks);
    }


    @Override
    public final Object getPayload() {
        return null;
    }

    @Override
    public final int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final void applyRange(
            long playbackPositionUs,
            long bufferedDurationUs,
            long availableDurationUs,
            List queue,
            ChunkIterator[] mediaChunkIterators) {
        long nowMs = SystemClock.elapsedRealtime();
        if (!isExcluded(nowMs, selectedIndex)) {
            return;
        }

        // Scans from the top index down; e.g. with 3 tracks where 2 is excluded and 1 is not,
        // index 1 is chosen.
        for (int i = trackCount - 1; i >= 0; i--) {
            if (!isExcluded(nowMs, i)) {
                selectedIndex = i;
                return;
            }
        }
        // Reached only when every track is excluded at nowMs; selectedIndex is left unchanged.
        Preconditions2.throwEmptyIllegalState();
    }
}
