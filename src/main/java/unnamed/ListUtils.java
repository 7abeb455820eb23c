/*
 * Static helpers that build lists from arrays or collections and read a list's last index and
 * element; none keeps state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/** Lists made from arrays or other lists, and their last index and element. */
public final class ListUtils {
    private ListUtils() {
    }

    public static int lastIndex(List list) {
        // An empty list gives -1, so callers must check before using the result as an index.
        return list.size() - 1;
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** A read-only snapshot of the collection. */
    public static List copyOf(Collection collection) {
        // The ArrayList copy means later changes to the source collection do not show through.
        return collection.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList(collection));
    }

    public static ArrayList arrayListOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    public static List toList(Object[] elements) {
        // A non-empty result is a fixed-size view backed by the array: set writes through to it,
        // and add or remove throws.
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }
}
