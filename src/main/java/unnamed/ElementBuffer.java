/*
 * Declares a selection over a media3 TrackGroup. It offers indexed access to Format entries and
 * their indices and widths, a current Format, time-limited advance and rewind by index, and a
 * float scale. Its hooks take playback positions, queued Chunk lists and MediaChunkIterator
 * arrays.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.Chunk;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;

import java.util.List;

public interface ElementBuffer {
   int length();

   TrackGroup getHead();

   void reset();

   Object getPayload();

   int getIndexAt(int index);

   Format getItemAt(int index);

   int capacity();

   void compact();

   int getCount();

   void flush();

   int getOffset();

   boolean tryAdvance(long timeMs, int index);

   Format peekItem();

   boolean tryRewind(long timeMs, int index);

   void setScale(float scale);

   int getWidthAt(int index);

   void applyRange(long start, long position, long end, List items, MediaChunkIterator[] segments);

   void setEnabled(boolean enabled);

   int collectInto(long position, List items);

   int indexOfItem(Format item);

   void invalidate();

   boolean fillFrom(long position, Chunk cursor, List items);
}
