/*
 * Seek map built from parallel arrays of times in microseconds and byte positions, stored as
 * LongLists. pollAt returns the seek point at the index Defaults4.floorIndex picks for a time,
 * paired with the following point unless the time matches exactly or the point is the last one.
 * nextDeadline reports the duration given to the constructor.
 */
package unnamed;

import androidx.media3.extractor.SeekPoint;

public final class IndexSeekMap implements TimerQueue {
    public final LongList timesUs;
    public final LongList positions;
    public long durationUs;

    public IndexSeekMap(long durationUs, long[] timesUs, long[] positions) {
        MediaChecks.checkStateValid(timesUs.length == positions.length);
        int size = positions.length;
        // When the first position is above zero a (0, 0) entry is prepended, e.g. times [10, 20]
        // and positions [100, 200] become [0, 10, 20] and [0, 100, 200].
        if (size > 0 && positions[0] > 0L) {
            this.timesUs = new LongList(size + 1, 6);
            this.positions = new LongList(size + 1, 6);
            this.timesUs.add(0L);
            this.positions.add(0L);
        } else {
            this.timesUs = new LongList(size, 6);
            this.positions = new LongList(size, 6);
        }
        this.timesUs.addAll(timesUs);
        this.positions.addAll(positions);
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isEmpty() {
        return this.positions.size > 0;
    }

    @Override
    public final ValuePair pollAt(long timeUs) {
        LongList offsets = this.positions;
        // With no entries, both halves of the pair are SeekPoint.START.
        if (offsets.size == 0) {
            SeekPoint zeroPoint = SeekPoint.START;
            return new ValuePair(zeroPoint, zeroPoint);
        }
        int idx = Defaults4.floorIndex(this.timesUs, timeUs);
        long idxPos = offsets.get(idx);
        SeekPoint firstPt = new SeekPoint(this.timesUs.get(idx), idxPos);
        // With times [0, 1000, 2000] and index 1 picked for 1500, the pair is the points at 1000
        // and 2000; for exactly 1000, both halves are the point at 1000.
        if (this.timesUs.get(idx) != timeUs && idx != offsets.size - 1) {
            long nextPos = offsets.get(idx + 1);
            SeekPoint secondPt = new SeekPoint(this.timesUs.get(idx + 1), nextPos);
            return new ValuePair(firstPt, secondPt);
        }
        return new ValuePair(firstPt, firstPt);
    }

    @Override
    public final long nextDeadline() {
        return this.durationUs;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }
}
