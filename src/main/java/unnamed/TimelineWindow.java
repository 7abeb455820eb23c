package unnamed;

import java.util.Objects;

/**
 * One window of a Timeline2: the media item it plays, where its periods lie and how its position
 * runs. A timeline fills a caller's instance in getWindow, so one instance is reused for many
 * reads.
 */
public final class TimelineWindow {
    /** The uid of the window of a timeline that has one window only. */
    public static final Object defaultUid = new Object();

    public Object uid = defaultUid;
    /** The media item it plays (a CacheKey2). */
    public Object mediaItem;
    public Object manifest;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public long elapsedRealtimeEpochOffsetMs;
    public boolean isSeekable;
    public boolean isDynamic;
    public Object liveConfiguration;
    /** Set while the window only stands in for one whose real timeline is not known yet. */
    public boolean isPlaceholder;
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;

    /**
     * Fills the window as the only window of its timeline, made of the one period at periodIndex.
     * isPlaceholder is cleared; a placeholder timeline sets it again after this call.
     */
    public TimelineWindow set(Object mediaItem, Object manifest, long presentationStartTimeMs,
            long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable,
            boolean isDynamic, Object liveConfiguration, long defaultPositionUs, long durationUs,
            int periodIndex, long positionInFirstPeriodUs) {
        this.uid = defaultUid;
        this.mediaItem = mediaItem;
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = periodIndex;
        this.lastPeriodIndex = periodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.isPlaceholder = false;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != TimelineWindow.class) {
            return false;
        }
        TimelineWindow that = (TimelineWindow) obj;
        return Objects.equals(uid, that.uid)
                && Objects.equals(mediaItem, that.mediaItem)
                && Objects.equals(manifest, that.manifest)
                && Objects.equals(liveConfiguration, that.liveConfiguration)
                && presentationStartTimeMs == that.presentationStartTimeMs
                && windowStartTimeMs == that.windowStartTimeMs
                && elapsedRealtimeEpochOffsetMs == that.elapsedRealtimeEpochOffsetMs
                && isSeekable == that.isSeekable
                && isDynamic == that.isDynamic
                && isPlaceholder == that.isPlaceholder
                && defaultPositionUs == that.defaultPositionUs
                && durationUs == that.durationUs
                && firstPeriodIndex == that.firstPeriodIndex
                && lastPeriodIndex == that.lastPeriodIndex
                && positionInFirstPeriodUs == that.positionInFirstPeriodUs;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, mediaItem, manifest, liveConfiguration, presentationStartTimeMs,
                windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, isPlaceholder,
                defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex,
                positionInFirstPeriodUs);
    }
}
