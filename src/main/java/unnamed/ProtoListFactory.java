/*
 * Fetches the list stored at an unsafe field offset in obj, replacing an immutable one with a
 * mutable copy written back to the same field.
 */
package unnamed;

public final class ProtoListFactory {

    public static ProtoList mutableListAt(long j, Object obj) {
        ProtoList list = (ProtoList) MemoryAccess.UNSAFE.getObject(j, obj);
        if (!((ProtoListBase) list).isMutable) {
            int size = list.size();
            // The copy's capacity is 10 when the list is empty and twice the size otherwise; for
            // example, 6 gives 12.
            if (size == 0) {
                size = 10;
            } else {
                size *= 2;
            }
            ProtoList mutableCopyWithCapacity = list.mutableCopyWithCapacity(size);
            MemoryAccess.putObject(obj, j, mutableCopyWithCapacity);
            return mutableCopyWithCapacity;
        }
        return list;
    }
}
