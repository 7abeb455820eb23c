/*
 * Reads and writes primitive values at an offset inside an object. The boolean and byte methods
 * check MemoryAccess.hasUnsafe on every call and pick either the Unsafe path or the fallback path.
 * Doubles and floats are stored as their long or int bit patterns through the inherited getLongAt,
 * putLongAt, getIntAt and putIntAt. Getters take (offset, object) and putters take (object,
 * offset), but putFloat passes offset first to putIntAt. variant is stored but not read here.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
   public final int variant;

   public UnsafeMemoryAccessor(Unsafe unsafe, int variant) {
      super(unsafe);
      this.variant = variant;
   }

   @Override
   public final boolean getBoolean(final long address, final Object fieldInstance) {
      if (MemoryAccess.hasUnsafe) {
         return MemoryAccess.getBooleanUnsafe(address, fieldInstance);
      } else {
         return MemoryAccess.getBooleanSafe(address, fieldInstance);
      }
   }

   @Override
   public final void putByte(Object object, long offset, byte value) {
      if (MemoryAccess.hasUnsafe) {
         MemoryAccess.putByteUnsafe(object, offset, value);
      } else {
         MemoryAccess.putByteSafe(object, offset, value);
      }
   }

   @Override
   public final double getDouble(long offset, Object object) {
      // The stored long is read back as raw IEEE bits, so 0x3FF0000000000000 gives 1.0.
      return Double.longBitsToDouble(this.getLongAt(offset, object));
   }

   @Override
   public final void putBoolean(Object object, long offset, boolean value) {
      if (MemoryAccess.hasUnsafe) {
         // A boolean is stored as one byte, 1 for true and 0 for false, through the same byte
         // write that putByte uses.
         MemoryAccess.putByteUnsafe(object, offset, (byte) (value ? 1 : 0));
      } else {
         MemoryAccess.putByteSafe(object, offset, (byte) (value ? 1 : 0));
      }
   }

   @Override
   public final boolean supportsUnaligned() {
      // This always returns false.
      return false;
   }

   @Override
   public final void putDouble(Object object, long offset, double value) {
      this.putLongAt(object, offset, Double.doubleToLongBits(value));
   }

   @Override
   public final float getFloat(long offset, Object object) {
      return Float.intBitsToFloat(this.getIntAt(offset, object));
   }

   @Override
   public final void putFloat(Object object, long offset, float value) {
      // The bit pattern is written as an int at the same offset, and putIntAt takes the offset
      // before the object.
      this.putIntAt(offset, object, Float.floatToIntBits(value));
   }
}
