package unnamed;

import java.util.Collection;

/**
 * Initial capacities of lists built from another sequence (its size when it has one), and the
 * numeric form of provider category ids.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static int capacityFor(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int withCapacity(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int limit(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int initialCapacity(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    /**
     * A category id of the provider as a number. Streams without a (numeric) category go to
     * category 0, the one that every playlist has.
     */
    public static long parseLong(String categoryId) {
        if (categoryId == null) {
            return 0L;
        }
        try {
            return Long.parseLong(categoryId);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
