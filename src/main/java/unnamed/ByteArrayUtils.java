package unnamed;

/**
 * Static helpers over byte arrays: little-endian ints at an offset, as the x86 branch filter
 * (PositionRange) reads and rewrites its call and jump operands.
 */
public final class ByteArrayUtils {
    /** The guard's byte lookup (ByteLookup.findByte) under the name the view model factories call. */
    public static Byte findByte(int index, byte[] bytes) {
        return ByteLookup.findByte(index, bytes);
    }

    private ByteArrayUtils() {
    }

    /** The four bytes from pos, least significant first. */
    public static int readIntAt(int pos, byte[] array) {
        return (array[pos] & 255) | ((array[pos + 1] & 255) << 8) | ((array[pos + 2] & 255) << 16)
                | ((array[pos + 3] & 255) << 24);
    }

    /** Writes value over the four bytes from pos, least significant first. */
    public static void writeIntAt(byte[] array, int pos, int value) {
        array[pos] = (byte) value;
        array[pos + 1] = (byte) (value >>> 8);
        array[pos + 2] = (byte) (value >>> 16);
        array[pos + 3] = (byte) (value >>> 24);
    }

    /** ByteLookup.lookup under the name the reminders screen's model supplier uses. */
    public static Byte byteAtIndex(int index, byte[] array) {
        return ByteLookup.lookup(index, array);
    }

    /** The byte at index, or null outside the array (ByteLookup.findByte under the name the track-selection check reads). */
    public static Byte findByteAt(int index, byte[] array) {
        return ByteLookup.findByte(index, array);
    }

    /** The byte at index, or null outside the array (ByteLookup.findByte under the name the group lookups' check reads). */
    public static Byte getOrNull(int index, byte[] array) {
        return ByteLookup.findByte(index, array);
    }

    /** The first element, or null for an empty array (the group lookups' signature read). */
    public static <T> T firstOrNull(T[] array) {
        return kotlin.collections.ArraysKt.firstOrNull(array);
    }
}
