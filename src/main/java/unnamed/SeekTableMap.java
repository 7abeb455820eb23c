/*
 * Converts between times and byte positions using two parallel arrays, timesUs and positions,
 * filled from the constructor's arguments. pollAt clamps a time to the duration and interpolates a
 * position from timesUs into positions. adjustTime runs the same interpolation in reverse, from
 * positions into timesUs. The other TimedSource methods return fixed values.
 */
package unnamed;

import androidx.media3.extractor.SeekPoint;

import android.util.Pair;

public final class SeekTableMap implements TimedSource {
    public final long durationUs;
    public final long[] positions;
    public final long[] timesUs;

    public SeekTableMap(long durationUs, long[] sizes, long[] tailFingerprint) {
        this.positions = sizes;
        this.timesUs = tailFingerprint;
        // When durationUs equals this sentinel, the last timesUs entry is used as the duration;
        // either value then goes through Defaults4.usToMs.
        this.durationUs = durationUs == -9223372036854775807L ? Defaults4.usToMs(tailFingerprint[tailFingerprint.length - 1]) : Defaults4.usToMs(durationUs);
    }

    @Override // unnamed.TimedSource
    public final boolean isCancelled() {
        return false;
    }

    @Override // unnamed.TimedSource
    public final boolean isEmpty() {
        return true;
    }

    @Override // unnamed.TimedSource
    public final long getTimeMillis() {
        return -1L;
    }

    @Override // unnamed.TimedSource
    public final int getStatus() {
        return -2147483647;
    }

    @Override // unnamed.TimedSource
    public final ValuePair pollAt(long timeMs) {
        // The requested time is clamped to 0..durationUs before lookup.
        Pair<Long, Long> timeUsAndSizeBytes = interpolateSeekPoints(Defaults4.msToUs(Defaults4.clamp(timeMs, 0L, this.durationUs)), this.timesUs, this.positions);
        SeekPoint seekPoint = new SeekPoint(Defaults4.usToMs(timeUsAndSizeBytes.first.longValue()), timeUsAndSizeBytes.second.longValue());
        // The same point fills both halves of the pair.
        return new ValuePair(seekPoint, seekPoint);
    }

    @Override // unnamed.TimedSource
    public final long adjustTime(long position) {
        return Defaults4.usToMs(((Long) interpolateSeekPoints(position, this.positions, this.timesUs).second).longValue());
    }

    @Override // unnamed.TimedSource
    public final long nextDeadline() {
        return this.durationUs;
    }

    /**
     * Linear interpolation between the floor entry found by binarySearchFloor and the entry after
     * it. The result pairs the requested key with the interpolated value.
     */
    public static Pair interpolateSeekPoints(long key, long[] keys, long[] values) {
        int index = Defaults4.binarySearchFloor(keys, key, true);
        long timeUs = keys[index];
        long sizeBytes = values[index];
        int i = index + 1;
        // The floor entry is the last one, so there is no neighbour to interpolate toward; the
        // stored key and value are returned instead of the requested key.
        if (i == keys.length) {
            return Pair.create(timeUs, sizeBytes);
        }
        long timeUs2 = keys[i];
        long sizeBytes2 = values[i];
        // Example: keys {0, 1000}, values {0, 500}, key 400 gives fraction 0.4, then 0.4*500 =
        // 200, so the result is (400, 200); equal neighbouring keys force the fraction to 0,
        // giving the floor value.
        return Pair.create(Long.valueOf(key), Long.valueOf(((long) ((timeUs2 == timeUs ? 0.0d : (((double) key) - timeUs) / (timeUs2 - timeUs)) * (sizeBytes2 - sizeBytes))) + sizeBytes));
    }
}
