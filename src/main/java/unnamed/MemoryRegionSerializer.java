/*
 * Writes a MemoryRegion through a ValueWriter as four named fields: baseAddress and size as longs,
 * name as an object, and uuid as bytes in TextEncoding.CHARSET. INSTANCE is a shared singleton,
 * and the FieldDescriptor constants key each field. A base that is not a MemoryRegion, or a
 * context that is not a ValueWriter, causes a ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class MemoryRegionSerializer implements Writer2 {
    @Override
    public final void encode( Object base, Object context) throws IOException {
        MemoryRegionBase  memRegion =  (MemoryRegionBase) base;
        ValueWriter encoder =  (ValueWriter) context;

        long baseAddr = ((MemoryRegion) memRegion).baseAddress;
        encoder.writeLong(BASE_ADDRESS, baseAddr);
        long size =  ((MemoryRegion) memRegion) .size;
        encoder.writeLong(SIZE, size);

        String name = ((MemoryRegion) memRegion) .name;
        encoder.writeObject(NAME, name);

        String uuid = ((MemoryRegion) memRegion) .uuid;
        byte[] encodedUuid = null;
        // A null uuid is written as a null object rather than as empty bytes.
        if (uuid!= null)  encodedUuid = uuid.getBytes(TextEncoding.CHARSET);
        encoder.writeObject(UUID, encodedUuid);
    }

    public static final MemoryRegionSerializer INSTANCE = new MemoryRegionSerializer();
    public static final FieldDescriptor BASE_ADDRESS = FieldDescriptor.of("baseAddress");
    public static final FieldDescriptor SIZE = FieldDescriptor.of("size");
    public static final FieldDescriptor NAME = FieldDescriptor.of("name");
    public static final FieldDescriptor UUID = FieldDescriptor.of("uuid");
}
