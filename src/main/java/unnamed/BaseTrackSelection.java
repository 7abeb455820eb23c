/*
 * Keeps a fixed, non-empty subset of a track group's formats, sorted with FormatComparator(1), and
 * maps between positions in that sorted order and indices in the group. Equality and the lazily
 * cached hash depend only on the group and the sorted group indices. peekItem and capacity both
 * resolve the position returned by getSelectedIndex. Per-position expiry times in elapsed-realtime
 * milliseconds are set by tryRewind and checked by tryAdvance.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements ElementBuffer {
    public final TrackGroup trackGroup;
    public final int length;
    /**
     * rankedIndices[i] is the group index of formats[i], so both arrays share the same sorted
     * order.
     */
    public final int[] rankedIndices;
    public final Format[] formats;
    /**
     * Indexed by sorted position; a track stays excluded while its entry is later than the current
     * elapsed-realtime time.
     */
    public final long[] blacklistUntil;
    /**
     * Zero is treated as not yet computed.
     */
    public int cachedHash;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        BaseTrackSelection otherSelection = (BaseTrackSelection) other;
        // Blocking times and the selected position play no part in equality.
        return this.trackGroup.equals(otherSelection.trackGroup) && Arrays.equals(this.rankedIndices, otherSelection.rankedIndices);
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            // For example, with a group hash of 2, the result is Arrays.hashCode(rankedIndices) +
            // 62.
            this.cachedHash = Arrays.hashCode(this.rankedIndices) + (this.trackGroup.hashCode() * 31);
        }
        return this.cachedHash;
    }

    public BaseTrackSelection(TrackGroup group, int[] tracks) {
        // An empty tracks array fails this check before any field is set.
        MediaChecks.checkStateFlag(tracks.length > 0);
        if (group == null) {
            throw new NullPointerException();
        }
        this.trackGroup = group;
        this.length = tracks.length;
        this.formats = new Format[this.length];
        for (int trackIndex = 0; trackIndex < tracks.length; trackIndex++) {
            int track = tracks[trackIndex];
            this.formats[trackIndex] = group.formats[track];
        }
        // Sorting reorders formats away from the order of tracks, so the group indices must be
        // looked up again from the sorted formats rather than copied.
        Arrays.sort(this.formats, new FormatComparator(1));
        this.rankedIndices = new int[this.length];
        for (int i = 0; i < this.length; i++) {
            this.rankedIndices[i] = group.indexOf(this.formats[i]);
        }
        // All entries start at zero, so no track begins excluded.
        this.blacklistUntil = new long[this.length];
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final int getWidthAt(int rank) {
        return this.rankedIndices[rank];
    }

    @Override
    public final int getIndexAt(int rank) {
        // Linear reverse lookup from a group index to its sorted position; an index outside the
        // selection gives -1.
        for (int i = 0; i < this.length; i++) {
            if (this.rankedIndices[i] == rank) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Format getItemAt(int index) {
        return this.formats[index];
    }

    @Override
    public final int indexOfItem(Format format) {
        for (int i = 0; i < this.length; i++) {
            // Compares by identity, so an equal but distinct Format instance gives -1.
            if (this.formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int length() {
        return this.rankedIndices.length;
    }

    @Override
    public final Format peekItem() {
        return this.formats[getSelectedIndex()];
    }

    @Override
    public final int capacity() {
        return this.rankedIndices[getSelectedIndex()];
    }

    @Override
    public final TrackGroup getHead() {
        return this.trackGroup;
    }

    @Override
    public final void invalidate() {
    }

    @Override
    public final void compact() {
    }

    @Override
    public void release() {
    }

    @Override
    public final boolean fillFrom(long currentTimeMs, ChunkIterator buffer, List pending) {
        return false;
    }

    @Override
    public int collectInto(long currentTimeMs, List pending) {
        return pending.size();
    }

    @Override
    public void setScale(float speed) {
    }

    @Override
    public void flush() {
    }

    @Override
    public final boolean tryAdvance(long nowMs, int rank) {
        // True while the track at this position is still excluded at nowMs.
        return this.blacklistUntil[rank] > nowMs;
    }

    // Blocks the given track unless it would leave no other track usable.
    @Override
    public final boolean tryRewind(long duration, int rank) {
        long now = SystemClock.elapsedRealtime();
        // If the track is already excluded, extending its exclusion is always allowed; otherwise
        // the loop stops at the first other track that is still usable. With two tracks, asking to
        // block position 0 while position 1 is excluded leaves canBlock false.
        boolean canBlock = tryAdvance(now, rank);
        for (int i = 0; i < this.length && !canBlock; i++) {
            canBlock = i != rank && !tryAdvance(now, i);
        }
        if (canBlock) {
            // Math.max keeps the later expiry, so a shorter duration never shortens an existing
            // exclusion.
            this.blacklistUntil[rank] = Math.max(this.blacklistUntil[rank], Defaults4.addDuration(now, duration));
        }
        return canBlock;
    }
}
