/*
 * Maps a playback time to byte offsets in data made of equal-size blocks. The constructor derives
 * the frame count by dividing the data span by the header's block alignment. It also derives the
 * total duration from that count. pollAt picks the frame at or before the requested time. When
 * that frame starts earlier, pollAt pairs it with the next frame's point; otherwise it returns it
 * twice.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekPoint;

import java.math.RoundingMode;

public final class FrameSeekMap implements TimerQueue {
    public final StreamHeader header;
    public final int samplesPerFrame;
    public final long dataStartPosition;
    public final long durationUs;
    public final long frameCount;

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final ValuePair pollAt(long timeUs) {
        StreamHeader streamHeader = header;
        long sampleRate = streamHeader.sampleRate;
        long samplesPerFrame = (long) this.samplesPerFrame;
        // Frame index = sampleRate × timeUs / (samplesPerFrame × 1,000,000), kept within
        // 0..frameCount−1. For example, 44100 Hz, 1152 samples per frame and 1,000,000 µs give 38.
        long clamped = Util.constrainValue(((sampleRate * (long) timeUs) / (samplesPerFrame * 1000000L)), 0L, frameCount - 1);
        int blockAlign = streamHeader.blockAlign;
        long blockStartPosition = dataStartPosition + (((long) blockAlign) * clamped);
        long seekTimeUs = framesToDurationUs(clamped);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, blockStartPosition);
        // Only add a following point when the first one lies before the requested time
        if (seekTimeUs >= timeUs || clamped == this.frameCount - 1) {
            return new ValuePair(seekPoint, seekPoint);
        }
        long nextFrameIndex = clamped + 1;
        return new ValuePair(seekPoint, new SeekPoint(framesToDurationUs(nextFrameIndex), dataStartPosition + (((long) blockAlign) * nextFrameIndex)));
    }

    @Override
    public final long nextDeadline() {
        return durationUs;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    public final long framesToDurationUs(long frameIndex) {
        StreamHeader streamHeader = header;
        // Rounding down keeps each frame's time at or below its exact start.
        return Util.scaleLargeValue(frameIndex * (long) samplesPerFrame, 1000000L, streamHeader.sampleRate, RoundingMode.DOWN);
    }

    public FrameSeekMap(StreamHeader header, int samplesPerFrame, long dataStartPosition, long dataEndPosition) {
        this.header = header;
        this.samplesPerFrame = samplesPerFrame;
        this.dataStartPosition = dataStartPosition;
        // Integer division drops any trailing partial block.
        this.frameCount = (dataEndPosition - dataStartPosition) / ((long) header.blockAlign);
        this.durationUs = framesToDurationUs(this.frameCount);
    }
}
