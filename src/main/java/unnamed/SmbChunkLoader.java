/*
 * A media chunk that loads its whole byte range into a single track output and reports the result
 * as one sample. A load resumes from bytesLoaded, so an interrupted load continues where it
 * stopped rather than starting over. load first clears any stale offsets on the parent's track
 * slots. It then reads until end of input and closes the source even if reading fails.
 * loadCompleted becomes true only when load finishes without an exception.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;

import ar.zalvilin.core.domain2.SmbDataSource;

import java.io.UnsupportedEncodingException;

public final class SmbChunkLoader extends TrackSlotsBase {
    public final int trackIndex;
    public final Format dataSpec;
    public long bytesLoaded;
    public boolean loadCompleted;

    public SmbChunkLoader(DataSource2 dataSource, DataSpec dataSpecFactory, Format dataFormat, int trackSelectionReason,
                          Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkOffsetUs, int trackIndex,
                          Format dataSpec) {
        super(dataSource, dataSpecFactory, dataFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs,
                -9223372036854775807L, -9223372036854775807L, chunkOffsetUs);
        this.trackIndex = trackIndex;
        // This Format is passed to the output's prepare call before any bytes are read.
        this.dataSpec = dataSpec;
    }

    @Override
    public final boolean isLoadCompleted() {
        return loadCompleted;
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final void load() throws ParserException, DataSourceException, SmbDataSource.SmbDataSourceException,
            UnsupportedEncodingException {
        DataSource input = this.dataSource;
        AnimationResult manifest = this.parent;
        TrackSlot[] slots = (TrackSlot[]) manifest.slots;

        for (TrackSlot sample : slots) {
            // Only slots with a non-zero offset are reset and marked dirty, so untouched slots
            // keep their dirty state.
            if (sample.offset != 0L) {
                sample.offset = 0L;
                sample.dirty = true;
            }
        }

        Listener2 output = manifest.getOutput(trackIndex);
        output.prepare(dataSpec);

        try {
            // Opening at the bytesLoaded offset lets a retried load skip bytes already delivered
            // to the output.
            DataSpec loadDataSpec = dataSpecFactory.withOffset(bytesLoaded);
            long length = input.open(loadDataSpec);
            // -1 means the length is unknown and is kept as is. Otherwise the remaining length is
            // turned into an absolute end position. For example, 1000 bytes already loaded plus
            // 4000 remaining gives 5000.
            if (length != -1L) {
                length += bytesLoaded;
            }

            BoundedInput extractorInput = new BoundedInput(dataSource, bytesLoaded, length);

            // Read until end of input, then commit one sample covering all loaded bytes.
            for (int bytesRead = 0; bytesRead != -1; bytesLoaded += (bytesRead == -1 ? 0 : bytesRead)) {
                // Each read may take any amount up to Integer.MAX_VALUE. A result of -1 ends the
                // loop without being added to bytesLoaded.
                bytesRead = output.read(extractorInput, Integer.MAX_VALUE, true);
            }
            // The sample uses flag 1 and a size equal to the total bytesLoaded, cast to int, with
            // offset 0. It covers the bytes from every attempt, not just this one.
            output.write(trackType, 1, (int) bytesLoaded, 0, null);
        } finally {
            BooleanUtils.closeQuietly(input);
        }

        loadCompleted = true;
    }
}
