/*
 * Walks a list of TimedEntry chunks by index and turns the current chunk into absolute offsets by
 * adding one shared base offset.
 */
package unnamed;

import java.util.List;

public final class ChunkRange extends IndexRangeIterator {
    public final List chunks;
    public final long baseOffset;

    public ChunkRange(long baseOffset, List list) {
        // The index range runs from 0 to size-1, so an empty list gives 0 to -1.
        super(0L, list.size() - 1);
        this.baseOffset = baseOffset;
        this.chunks = list;
    }

    @Override
    public final long getStartOffset() {
        checkInBounds();
        int pos = (int) currentIndex;
        TimedEntry chunk = (TimedEntry) this.chunks.get(pos);
        long offset = chunk.relativeStart;
        return this.baseOffset + offset;
    }

    @Override
    public final long getEndOffset() {
        checkInBounds();
        int l = (int) currentIndex;
        TimedEntry chunk = (TimedEntry) this.chunks.get(l);
        long offset = chunk.relativeStart;
        long end = chunk.duration;
        // E.g. base 1000, relativeStart 200 and duration 50 give start 1200 and end 1250.
        return this.baseOffset + offset + end;
    }

}
