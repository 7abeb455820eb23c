package unnamed;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSpec;

/**
 * One piece of media to load for a track (media3's media chunk): where it is read from, the
 * format and selection it was asked for, and the media time it covers.
 */
public abstract class BaseTrackSource {
    public final DataSource2 dataSource;
    public final DataSpec dataSpec;
    public final Format format;
    public final int trackType;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;
    public final long chunkIndex;

    public BaseTrackSource(DataSource2 dataSource, DataSpec dataSpec, Format format, int trackType,
            Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.format = format;
        this.trackType = trackType;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.chunkIndex = chunkIndex;
    }
}
