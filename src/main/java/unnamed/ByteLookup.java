package unnamed;

import java.util.Arrays;
import java.util.Set;
import kotlin.collections.ArraysKt;

/**
 * Generic array operations: element lookups that give null for an index outside the array,
 * clearing of byte arrays, membership and index searches, copies and set views.
 */
public final class ByteLookup {
    private ByteLookup() {
    }

    // ---- byte lookups: the byte at index, or null outside the array ----

    public static Byte find(int index, byte[] bytes) {
        return ArraysKt.getOrNull(bytes, index);
    }

    public static Byte lookup(int index, byte[] bytes) {
        return ArraysKt.getOrNull(bytes, index);
    }

    public static Byte lookupByte(int index, byte[] bytes) {
        return ArraysKt.getOrNull(bytes, index);
    }

    public static Byte findByte(int index, byte[] bytes) {
        return ArraysKt.getOrNull(bytes, index);
    }

    public static Byte byteAt(int index, byte[] bytes) {
        return ArraysKt.getOrNull(bytes, index);
    }

    public static Byte valueAt(int index, byte[] bytes) {
        return ArraysKt.getOrNull(bytes, index);
    }

    // ---- clearing: every byte set to 0 ----

    public static void clearBytes(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void zeroFill(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void wipe(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void zero(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void release(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    public static void releaseBuffer(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }

    /** Puts the bytes in a random order. */
    public static void scramble(byte[] bytes) {
        ArraysKt.shuffle(bytes);
    }

    // ---- object arrays ----

    public static <T> T getAt(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    /** The first element; throws NoSuchElementException for an empty array. */
    public static <T> T firstOf(T[] array) {
        return ArraysKt.first(array);
    }

    public static <T> boolean contains(T[] array, T element) {
        return ArraysKt.contains(array, element);
    }

    public static <T> int indexOf(T[] array, T element) {
        return ArraysKt.indexOf(array, element);
    }

    public static <T> int findIndex(T[] array, T element) {
        return ArraysKt.indexOf(array, element);
    }

    public static <T> Set<T> toSet(T[] array) {
        return ArraysKt.toSet(array);
    }

    public static <T> Set<T> asSet(T[] array) {
        return ArraysKt.toSet(array);
    }

    /** Copies source[startIndex, endIndex) into destination from destinationOffset on. */
    public static void copy(int destinationOffset, int startIndex, int endIndex, int[] source,
            int[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
