package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Lists made from arrays, and the overflow throws of counting loops. */
public final class ArrayUtils2 {
    private ArrayUtils2() {
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    /** A fixed-size list view of the array (an empty array gives the empty list). */
    public static List asList(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    public static List listOf(Object[] elements) {
        return asList(elements);
    }

    /** A growable list holding the elements (a bucket that a third entry is added to). */
    public static List toList(Object[] elements) {
        return newArrayList(elements);
    }

    /** A new growable list holding the elements. */
    public static ArrayList newArrayList(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    public static ArrayList toArrayList(Object[] elements) {
        return newArrayList(elements);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
