/*
 * Reads and writes primitive fields at raw offsets through sun.misc.Unsafe. Floats and doubles are
 * stored as their int and long bit patterns, and booleans go through MemoryOps, which picks the
 * fast or slow path from a shared flag.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccess extends MemoryAccessor2 {
  @Override
  public final  void putBoolean(Object target, long offset, boolean value) {
    if (MemoryOps.useFast) {
      MemoryOps.putBooleanFast(target, offset, value);
    } else {
      MemoryOps.putBooleanSlow(target, offset, value);
    }
  }

  @Override
  public final  void putFloat(Object target, long offset, float value) {
    // floatToIntBits folds every NaN to one canonical pattern, so a NaN written here may read back
    // with different payload bits.
    int values = Float.floatToIntBits(value);
    unsafe.putInt(
        target,
        offset,
        values
    );
  }

  @Override
  public final  void putDouble(Object target, long offset, double value) {
    long values = Double.doubleToLongBits(value);
    unsafe.putLong(
        target,
        offset,
        values
    );
  }

  @Override
  public final  boolean getBoolean(long offset, Object target) {
    boolean out;
    if (MemoryOps.useFast) {
      out = MemoryOps.getBooleanFast(offset, target);
    } else {
      out = MemoryOps.getBooleanSlow(offset, target);
    }
    return out;
  }

  @Override
  public final  float getFloat(long offset, Object target) {
    // The get methods take the offset before the target, the reverse of the put methods.
    int v1 = unsafe.getInt(target, offset);
    float out = Float.intBitsToFloat(v1);
    return out;
  }

  @Override
  public final  double getDouble(long offset, Object target) {
    long v1 = unsafe.getLong(target, offset);
    double out = Double.longBitsToDouble(v1);
    return out;
  }

  public UnsafeMemoryAccess(Unsafe unsafe){
    super(unsafe);
  }
}
