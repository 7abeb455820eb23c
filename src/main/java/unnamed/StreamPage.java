/*
 * Holds one Object payload and two ints, size and mask, whose meaning depends on the constructor
 * used and the method called. The int constructor stores a 256-slot StreamPage array or a
 * TaggedHolder, which createIterator later unpacks, and the XML constructor reads two resource ids
 * from styled attributes. add treats data as an int ring of power-of-two length that doubles when
 * it wraps, and update swaps a CapacityHolder in or out according to a mode code kept in size.
 * writeHeader is a static helper that writes a fixed-layout page header into a ByteBuffer.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamPage implements PageStorage, PageHeaderWriter {
   public static final byte[] headerBytesA;
   public static final byte[] headerBytesB;
   public Object data;
   public int size;
   public int mask;

   static {
      headerBytesA = new byte[]{79, 103, 103, 83, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 28, -43, -59, -9, 1, 19, 79, 112, 117, 115, 72, 101, 97, 100, 1, 2, 56, 1, -128, -69, 0, 0, 0, 0, 0};
      headerBytesB = new byte[]{79, 103, 103, 83, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 11, -103, 87, 83, 1, 16, 79, 112, 117, 115, 84, 97, 103, 115, 0, 0, 0, 0, 0, 0, 0, 0};
   }

   public StreamPage() {
   }

   /**
    * Type 6 gives an empty 256-entry table; any other value, 0 included, takes the default branch
    * with both ints set to 8000.
    */
   public StreamPage(int type) {
      switch(type) {
      case 6: {
         this.data = new StreamPage[256];
         this.size = 0;
         this.mask = 0;
         break;
      }
      case 0:
      default: {
         this.data = new TaggedHolder(0);
         this.size = 8000;
         this.mask = 8000;
         break;
      }
      }
   }

   /**
    * Attribute index 0 sets size and index 1 sets mask, each read as a resource id with the
    * current value as fallback. mask starts at -1, so it stays -1 when the attribute is absent.
    */
   public StreamPage(Context context, XmlResourceParser parser) {
      this.data = new ArrayList();
      this.mask = -1;
      TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableResources.STREAM_PAGE_ATTRS);
      int attrCount = attributes.getIndexCount();
      for(int i = 0; i < attrCount; ++i) {
         int attr = attributes.getIndex(i);
         if (attr == 0) {
            this.size = attributes.getResourceId(attr, this.size);
         } else {
            if (attr != 1) {
               continue;
            }
            this.mask = attributes.getResourceId(attr, this.mask);
            String typeName = context.getResources().getResourceTypeName(this.mask);
            context.getResources().getResourceName(this.mask);
            // A mask resource whose type name is "layout" is loaded through LayoutLoader.
            if ("layout".equals(typeName)) {
               (new LayoutLoader()).load(context, this.mask);
            }
         }
      }
      attributes.recycle();
   }

   /**
    * Writes, in order, four fixed marker bytes, a zero byte, a flag byte that is 2 only for the
    * last packet, the granule position as a long, a zero int, the serial number, another zero int,
    * and the sequence number narrowed to one byte by ReflectionTypes.toByteExact. The buffer's own
    * byte order decides how the multi-byte fields are laid out.
    */
   public static void writeHeader(ByteBuffer buffer, long granulePosition, int streamSerialNumber, int pageSequenceNumber, boolean isLastPacket) {
      buffer.put((byte) 79);
      buffer.put((byte) 103);
      buffer.put((byte) 103);
      buffer.put((byte) 83);
      buffer.put((byte) 0);
      buffer.put(isLastPacket ? (byte) 2 : 0);
      buffer.putLong(granulePosition);
      buffer.putInt(0);
      buffer.putInt(streamSerialNumber);
      buffer.putInt(0);
      buffer.put(ReflectionTypes.toByteExact(pageSequenceNumber));
   }

   /**
    * size is a mode code here. Mode 2 needs a positive mask and keeps the current holder only when
    * its capacity, read under its EncoderContext lock, equals mask. For example, mask 64 with a
    * holder of capacity 32 gets a new CapacityHolder(64). Modes 1 and 3 ensure a holder of
    * capacity Integer.MAX_VALUE, and any other mode clears data.
    */
   public final void update() {
      int type = this.size;
      if (type == 2) {
         if (this.mask > 0) {
            CapacityHolder holder = (CapacityHolder) data;
            if (holder == null) {
               data = new CapacityHolder(this.mask);
               return;
            }

            synchronized ((EncoderContext) holder.lock) {
               if (holder.capacity == this.mask) {
                  return;
               }
            }

            data = new CapacityHolder(this.mask);
            return;
         }
         Preconditions2.throwEmptyIllegalArgument();
         return;
      }

      if (type != 3 && type != 1) {
         data = null;
         return;
      }

      CapacityHolder holder = (CapacityHolder) data;
      if (holder != null) {
         int capacity = holder.getCapacity();
         if (capacity == Integer.MAX_VALUE) {
            return;
         }
      }

      data = new CapacityHolder(Integer.MAX_VALUE);
   }

   @Override
   public final DataSource2 createIterator() {
      // The cast holds only when data is a TaggedHolder, as the default branch of the int
      // constructor leaves it.
      return new PageDataSource(this.size, this.mask, (TaggedHolder)data);
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   /**
    * data must be an int[] whose length is a power of two, with mask equal to length - 1 and size
    * as the next write slot. Example: length 4, mask 3, size 3 stores at slot 3, then size becomes
    * 4 & 3 = 0, the ring is full and it grows.
    */
   public final void add(final int n) {
      int[] array = (int[]) this.data;
      int idx = this.size;
      array[idx] = n;
      this.size = idx + 1 & this.mask;

      if (size == 0) {
         final int length = array.length;
         final int multiplied = length << 1;
         // Doubling turns negative once length reaches 2^30; Errors.fail is called and the array
         // is left unchanged.
         if (multiplied < 0) {
            Errors.fail("Max array capacity exceeded");
            return;
         }

         // The old contents go into an array twice as long through two ByteLookup.copy calls.
         // Writing then resumes at the old length with mask set to the new length minus one, for
         // example 8 becomes 16 with mask 15.
         int[] expanded = new int[multiplied];
         ByteLookup.copy(0, 0, length, array, expanded);
         ByteLookup.copy(length, 0, 0, (int[]) this.data, expanded);
         this.data = expanded;
         this.size = length;
         this.mask = expanded.length - 1;
      }
   }

   @Override
   public int getMask() {
      return this.mask;
   }

   @Override
   public int getCapacity() {
      int sz = this.size;
      // A size of -1 marks data as a ByteSlice, whose length is the capacity; any other size is
      // returned as it is.
      if (sz == -1) {
         return ((ByteSlice) this.data).length();
      } else {
         return sz;
      }
   }
}
