/*
 * Extends BaseTrackSource with two fixed long offsets and an int array of slots read by index; all
 * other constructor arguments pass straight to the superclass.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSpec;

public abstract class TrackSlotsBase extends BaseTrackSource {
    public int[] _slots;
    public Persistable persistable;
    public final long avgBitRateOffset;
    public final long durationOffset;

    public TrackSlotsBase(DataSource2 dataSource, DataSpec dataSpec, Format format, int trackType, Object trackSelectionData, long startTimeUs, long endTimeUs, long avgBitRateOffset, long durationOffset, long chunkIndexOffsetUs) {
        super(dataSource, dataSpec, format, trackType, trackSelectionData, startTimeUs, endTimeUs, chunkIndexOffsetUs);
        this.avgBitRateOffset = avgBitRateOffset;
        this.durationOffset = durationOffset;
    }

    public final int getIntAt(int index) {
        // There is no bounds or null check: _slots must be assigned first, and an index outside it
        // throws ArrayIndexOutOfBoundsException.
        return this._slots[index];
    }
}
