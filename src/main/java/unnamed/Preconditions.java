package unnamed;

/**
 * Index checks of the read-only lists; each throws IndexOutOfBoundsException naming the index and
 * the size.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** A reference that must not be null; returns it. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** An element index: 0 <= index < size. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    /** A position between elements: 0 <= index <= size. */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must not be greater than size (" + size + ")");
        }
        return index;
    }

    /** A range of positions: 0 <= fromIndex <= toIndex <= size. */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
            throw new IndexOutOfBoundsException("range [" + fromIndex + ", " + toIndex + ") out of size " + size);
        }
    }

    /**
     * A log line at the given android.util.Log priority (2 verbose ... 6 error) under the Parse
     * connectivity notifier's tag; a null message writes nothing.
     */
    public static void warn(int priority, String message) {
        if (message != null) {
            android.util.Log.println(priority, "com.parse.ConnectivityNotifier", message);
        }
    }
}
