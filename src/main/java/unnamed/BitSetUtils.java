package unnamed;

import androidx.collection.ScatterMapKt;

import java.util.Arrays;

public abstract class BitSetUtils {

    public static final int[] EMPTY_BITS;

    static {
        long[] words = ScatterMapKt.EmptyGroup;
        int size = ScatterMapKt.unloadedCapacity(0);

        // Capacity for this size, at least 7 when not empty
        int bitsNeeded = 0;

        if (size > 0) {
            int minBits = 7;
            int calculatedBits = ScatterMapKt.normalizeCapacity(size);
            bitsNeeded = Math.max(minBits, calculatedBits);
        }

        // Allocate words if needed
        if (bitsNeeded != 0) {
            // Allocate ((bitsNeeded + 15) & -8) >> 3 words
            int numWords = ((bitsNeeded + 15) & -8) >> 3;
            // With bitsNeeded 7: (7 + 15) & -8 = 16, and 16 >> 3 gives 2 words.
            words = new long[numWords];

            // Fill with 0x8080808080808080 (8 bytes of 0x80)
            long fillValue = 0x8080808080808080L;
            Arrays.fill(words, 0, words.length, fillValue);
        }

        // Set the byte at index bitsNeeded to 0xff
        int wordIndex = bitsNeeded >> 3;
        // bitsNeeded 7 lands in word 0 at shift 56, its top byte.
        int bitInWord = (bitsNeeded & 7) << 3;
        long mask = 0xffL << bitInWord;
        words[wordIndex] = (words[wordIndex] & ~mask) | mask;

        // Create indices array
        int[] indices = new int[bitsNeeded];

        // Always a zero-length array, whatever size was computed above.
        EMPTY_BITS = new int[0];
    }
}
