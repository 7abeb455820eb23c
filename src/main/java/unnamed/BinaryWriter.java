/*
 * Declares a closeable sink that writes indexed strings, longs, doubles, ints and byte arrays,
 * plus flush.
 */
package unnamed;

import java.io.Closeable;

public interface BinaryWriter extends Closeable {
   void writeString(int index, String value);

   void writeLongInt(long value, int index);

   void flush();

   void writeDouble(int index, double value);

   void writeInt(int index);

   void writeBytes(int index, byte[] value);
}
