/*
 * At construction it derives header words and a duration in microseconds from the track's format,
 * and allocates two parallel 512-slot arrays, offsets and timesUs. getSeekPoints turns a time into
 * an index into offsets with a binary search. It returns the pair of points that getSeekPoint
 * builds around that index. Each point's time is (durationUs / timescale) times offsets[index],
 * and its position is timesUs[index].
 */
package unnamed;

import androidx.media3.extractor.SeekPoint;

import java.math.RoundingMode;

/** Index of seek entries for one track, built from the track's format. */
public final class SeekTable {
    public final int header;
    public final Source format;

    public final long durationUs;
    public final Listener2 source;
    public int timescale;
    public int lastIndex;
    public long[] timesUs;
    public int[] offsets;
    public int entryCount;
    public int seekEntries;
    public int cursor;
    public int searchHint;
    public long lastOffset;
    public final int sampleCount;

    public SeekTable(int trackId, Source format, Listener2 source) {
        int samplesPerFrame = format.samplesPerFrame;
        this.format = format;
        int version = format.version();
        MediaChecks.checkStateValid(version == 1 || version == 2);
        int codecWord = version == 2 ? 1667497984 : 1651965952;
        // Two ASCII digits of the track id
        int reserved = ((trackId / 10 + 48) | (((trackId % 10) + 48) << 8));
        this.header = reserved | codecWord;
        long scaled = format.frameCount * 1000000L;
        long sampleRate = format.sampleRate;
        String tag = Defaults4.TAG;
        this.durationUs = Defaults4.scaleDivide(samplesPerFrame, scaled, sampleRate, RoundingMode.DOWN);
        this.source = source;
        // Only version 2 gets a derived value; version 1 stores -1.
        this.sampleCount = version == 2 ? (reserved | 0x62640000) : -1;
        this.lastOffset = -1L;
        int[] initial = new int[512];
        this.offsets = initial;
        this.timesUs = new long[512];
        this.timescale = samplesPerFrame;
    }

    public final ValuePair getSeekPoints(long timeUs) {
        // With no entries, both ends of the pair are one point at time 0 whose position is
        // lastOffset, which starts at -1.
        if (this.entryCount == 0) {
            SeekPoint start = new SeekPoint(0L, this.lastOffset);
            return new ValuePair(start, start);
        }

        long unitsPerSecond = this.timescale;
        // Example: durationUs 2,000,000 and timescale 1000 give 2000 per unit, so timeUs 5000
        // becomes 2; the divisor uses integer division and is rounded down.
        int requestValue = (int) (timeUs / (this.durationUs / unitsPerSecond));
        int eventIndex = Defaults4.binarySearch(this.offsets, requestValue, true, true);
        if (this.offsets[eventIndex] == requestValue) {
            SeekPoint seekPoint = getSeekPoint(eventIndex);
            return new ValuePair(seekPoint, seekPoint);
        }

        SeekPoint left = getSeekPoint(eventIndex);
        int rightIndex = eventIndex + 1;
        // The right bracket is the next slot when it lies within the timesUs array, which starts
        // at 512 slots; otherwise the left point is repeated.
        return new ValuePair(
            left,
            rightIndex < this.timesUs.length ? getSeekPoint(rightIndex) : left
        );
    }

    public final SeekPoint getSeekPoint(int index) {
        long scaledOffset = (this.durationUs / this.timescale) * offsets[index];
        long timingEntry = timesUs[index];
        return new SeekPoint(scaledOffset, timingEntry);
    }
}
