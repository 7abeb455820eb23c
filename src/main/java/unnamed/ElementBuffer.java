package unnamed;

import androidx.media3.common.TrackGroup;

import java.util.List;

public interface ElementBuffer {
   int length();

   TrackGroup getHead();

   void reset();

   Object getPayload();

   int getIndexAt(int index);

   ElementItem getItemAt(int index);

   int capacity();

   void compact();

   int getCount();

   void flush();

   int getOffset();

   boolean tryAdvance(long timeMs, int index);

   ElementItem peekItem();

   boolean tryRewind(long timeMs, int index);

   void setScale(float scale);

   int getWidthAt(int index);

   void applyRange(long start, long position, long end, List items, Segment[] segments);

   void setEnabled(boolean enabled);

   int collectInto(long position, List items);

   int indexOfItem(ElementItem item);

   void invalidate();

   boolean fillFrom(long position, ItemCursor cursor, List items);
}
