/*
 * Loads one media chunk from a data source through a ChunkExtractor, continuing from the byte
 * offset that an earlier attempt reached. On the first attempt it pushes the time offset into each
 * sample queue of the parent and initializes the extractor with start and end times shifted by
 * that offset. It then reads until the extractor reports a non-zero result or cancel() is called.
 * For tiled image formats it also emits empty samples for the tiles after the first. isFinished
 * turns true only when load returns normally without a cancel.
 */
package unnamed;

import java.io.IOException;

public final class DataLoadTask extends TrackSlotsBase {
    /**
     * Volatile so that a cancel() made on another thread is seen by the read loop, which checks it
     * before each read.
     */
    public volatile boolean cancelled;
    public boolean finished;
    /**
     * Bytes already consumed, counted from dataSpec.position; while it is 0, load also performs
     * the sample queue and extractor setup.
     */
    public long position;
    public final int startOffset2;
    public final ChunkExtractor timeSource;
    public final long timeOffsetUs;

    public DataLoadTask(DataSource2 dataSource, DataSpec2 dataSpec, Format2 format, int trackType, Object trackSelectionData, long startTimeUs, long endTimeUs, long durationUs, long mediaStartTimeUs, long mediaEndTimeUs, int startOffset, long timeOffsetUs, ChunkExtractor timeSource) {
        super(dataSource, dataSpec, format, trackType, trackSelectionData, startTimeUs, endTimeUs, durationUs, mediaStartTimeUs, mediaEndTimeUs);
        this.startOffset2 = startOffset;
        this.timeOffsetUs = timeOffsetUs;
        this.timeSource = timeSource;
    }

    @Override
    public final boolean isFinished() {
        return this.finished;
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public final long getLoadedPosition() {
        return this.startOffset2 + this.chunkIndex;
    }

    @Override
    public final void load() throws IOException {
        AnimationResult animationResult = this.parent;
        animationResult.getClass();
        if (this.position == 0) {
            long j = this.timeOffsetUs;
            for (SampleStore sampleStore : (SampleStore[]) animationResult.sampleQueues) {
                if (sampleStore.sampleOffsetUs != j) {
                    sampleStore.sampleOffsetUs = j;
                    sampleStore.offsetChanged = true;
                }
            }
            ChunkExtractor extractor = this.timeSource;
            // Example: a start of 5,000,000 with timeOffsetUs 1,000,000 reaches the extractor as
            // 4,000,000.
            long j2 = this.startOffset;
            // -9223372036854775807L marks an unset time and is passed through unchanged
            extractor.init(animationResult, j2 == -9223372036854775807L ? -9223372036854775807L : j2 - this.timeOffsetUs, this.endOffset == -9223372036854775807L ? -9223372036854775807L : this.endOffset - this.timeOffsetUs);
        }
        try {
            // Opening a subrange at position lets a repeated load pick up where the last one
            // stopped instead of reading the chunk again.
            DataSpec2 subSpec = this.dataSpec.subrange(this.position);
            DataSourceInput input = new DataSourceInput(this.dataSource, subSpec.position, this.dataSource.open(subSpec));
            try {
                while (!this.cancelled) {
                    int readResult = this.timeSource.extractor.read(input, ChunkExtractor.POSITION_HOLDER);
                    // checkState rejects a result of 1; 0 means keep reading, and any other value
                    // ends the loop.
                    Checks.checkState(readResult != 1);
                    if (readResult != 0) {
                        break;
                    }
                }
                Format2 format = this.format;
                String str = format.sampleMimeType;
                int i = format.tileColumns;
                int i2 = format.tileRows;
                // Tiled images with a known grid get one empty sample per tile after the first on
                // track 4, spaced evenly over the chunk; example: 2x3 tiles over 6,000,000 us give
                // a spacing of 1,000,000 and samples at 1,000,000 through 5,000,000.
                if (MimeTypeUtils.isImage(str) && (i > 1 || i2 > 1)) {
                    if (i != -1 && i2 != -1) {
                        Listener2 trackOutput = this.parent.track(4);
                        int i3 = i2 * i;
                        long j3 = (this.endTimeUs - this.startTimeUs) / i3;
                        for (int i4 = 1; i4 < i3; i4++) {
                            ByteSlice byteSlice = new ByteSlice();
                            trackOutput.sampleData(0, byteSlice);
                            trackOutput.sampleMetadata(i4 * j3, 0, 0, 0, null);
                        }
                    }
                }
            } finally {
                // This runs even when reading throws, so position keeps the progress: the input's
                // absolute position minus the spec's start.
                this.position = input.position - this.dataSpec.position;
            }
        } finally {
            DataSources.closeQuietly(this.dataSource);
        }
        // Reached only when no exception escaped; a cancelled load leaves finished false.
        this.finished = !this.cancelled;
    }
}
