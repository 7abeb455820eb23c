/*
 * Reads the buffer stored at an offset in an owner object; unless it is fixed, replaces it with
 * the buffer returned by grow, writes that back, then returns it.
 */
package unnamed;

public final class BufferPool {
    public static Buffer2 getBuffer(long offset, Object owner) {
        Buffer2 buffer = (Buffer2) MemoryAccess.INSTANCE.readBuffer(offset, owner);
        if (!((GrowableBuffer) buffer).isFixed) {
            // Capacity doubles, starting at 10 when empty: 0 gives 10, 10 gives 20.
            buffer = ((GrowableBuffer) buffer).grow(((GrowableBuffer) buffer).capacity == 0 ? 10 : ((GrowableBuffer) buffer).capacity * 2);
            MemoryAccess.writeBuffer(owner, offset, buffer);
        }
        return buffer;
    }
}
