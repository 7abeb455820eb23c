package unnamed;

import androidx.media3.common.AdPlaybackState;

import java.util.Objects;

/**
 * One period of a Timeline2: which window holds it, how long it runs and where it starts in that
 * window. A timeline fills a caller's instance in getPeriod, so one instance is reused for many
 * reads.
 */
public final class TimelinePeriod {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public AdPlaybackState adPlaybackState = AdPlaybackState.NONE;
    /** Set while the period only stands in for one whose real timeline is not known yet. */
    public boolean isPlaceholder;

    public TimelinePeriod set(Object id, Object uid, int windowIndex, long durationUs,
            long positionInWindowUs, AdPlaybackState adPlaybackState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != TimelinePeriod.class) {
            return false;
        }
        TimelinePeriod that = (TimelinePeriod) obj;
        return Objects.equals(id, that.id)
                && Objects.equals(uid, that.uid)
                && windowIndex == that.windowIndex
                && durationUs == that.durationUs
                && positionInWindowUs == that.positionInWindowUs
                && isPlaceholder == that.isPlaceholder
                && Objects.equals(adPlaybackState, that.adPlaybackState);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, uid, windowIndex, durationUs, positionInWindowUs, isPlaceholder,
                adPlaybackState);
    }
}
