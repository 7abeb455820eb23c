package unnamed;

import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Collection helpers of the Kotlin standard library under the names the callers use. The index
 * getters give null for an index outside the list, as Kotlin's getOrNull.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    // ---- single elements ----

    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T getAt(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T getItemAt(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T pickItem(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T firstOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** The first element (of a payload list, an offer list ...), or null when it is empty. */
    public static <T> T unwrap(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T extract(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T extractPayload(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T firstPayload(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T resolve(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** The first element, or null when the list is empty (a bind without payloads hands none). */
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** The last element; throws NoSuchElementException when the list is empty. */
    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    // ---- copies ----

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> toMutableList(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> Collection<T> copyOf(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> HashSet<T> toHashSet(Iterable<? extends T> items) {
        return CollectionsKt.toHashSet(items);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** The list with one more element at its end (the library's plus). */
    public static <T> List<T> arrange(Collection<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    public static <T> List<T> sortWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> sortedCopy(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T, R> List<R> map(Iterable<? extends T> items, Function1<? super T, ? extends R> transform) {
        return CollectionsKt.map(items, transform);
    }

    /** The elements of the first collection followed by those of the second. */
    public static <T> List<T> merge(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    public static <T> List<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    public static <T> List<T> appendItem(Collection<? extends T> items, T item) {
        return CollectionsKt.plus(items, item);
    }

    /** Consecutive lists of at most size elements. */
    public static <T> List<List<T>> chunked(Iterable<? extends T> items, int size) {
        return CollectionsKt.chunked(items, size);
    }

    public static <T> List<List<T>> partition(Iterable<? extends T> items, int size) {
        return CollectionsKt.chunked(items, size);
    }

    /** The collection's size, or the default for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    // ---- text ----

    /** Appends count "?" placeholders, separated by commas. */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }

    /** Appends the lines to the builder, one per line. */
    public static void joinLinesTo(Iterable<?> lines, StringBuilder builder) {
        CollectionsKt.joinTo(lines, builder, "\n", "", "", -1, "...", null);
    }

    /**
     * Joins the elements as Kotlin's joinToString: a null separator is ", ", a null prefix or
     * postfix is empty and a null transform uses each element's text. The last argument is the
     * caller's default mask; the values it passes are used as given.
     */
    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator,
            CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform,
            int mask) {
        return CollectionsKt.joinToString(items, separator != null ? separator : ", ",
                prefix != null ? prefix : "", postfix != null ? postfix : "", -1, "...", transform);
    }

    public static <T> String join(Iterable<? extends T> items, CharSequence separator,
            CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform,
            int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
