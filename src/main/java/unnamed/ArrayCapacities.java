package unnamed;

/**
 * Growth of the message and primitive lists, and the names built from an id and a prefix
 * (unique work names, error messages).
 */
public final class ArrayCapacities {
    private ArrayCapacities() {
    }

    /** The next capacity of a full list: old * num / den + add, at least min. */
    public static int grow(int capacity, int num, int den, int add, int min) {
        return Math.max(capacity * num / den + add, min);
    }

    public static int nextCapacity(int capacity, int num, int den, int add, int min) {
        return grow(capacity, num, den, add, min);
    }

    /** A mutable copy of a message list, with room to grow (10 for an empty one, else double). */
    public static RandomAccessList mutableCopy(RandomAccessList list) {
        int size = list.size();
        return list.slice(size == 0 ? 10 : size * 2);
    }

    public static RandomAccessList makeMutableCopy(RandomAccessList list) {
        return mutableCopy(list);
    }

    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }

    /** The prefix followed by the id, e.g. "update_playlist_3". */
    public static String workName(long id, String prefix) {
        return prefix + id;
    }

    public static String concat(long id, String prefix) {
        return prefix + id;
    }

    public static String buildMessage(long id, String prefix) {
        return prefix + id;
    }

    /**
     * A script's call of a method of an object other than toString: the object's property of
     * that name, called as a function with args.
     */
    public static JsValue callMember(JsObject object, JsValue name, JsContext context, java.util.ArrayList args) {
        JsValue member = object.get(name.toJsString());
        if (!(member instanceof JsFunction)) {
            throw new IllegalArgumentException(name.toJsString() + " is not a function");
        }
        return ((JsFunction) member).call(context, args);
    }
}
