package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the lite protobuf messages: what every message has, and the helpers that their builders
 * use to add the values of a repeated field.
 */
public abstract class MessageSchema {

    /**
     * Adds every value to list. A null value is refused: the values added before it are taken out
     * again, so the list is left as it was, and a NullPointerException names the value's index.
     */
    public static void addAll(Iterable values, List list) {
        if (values == null) {
            throw new NullPointerException();
        }
        if (values instanceof Collection) {
            if (list instanceof ArrayList) {
                ((ArrayList) list).ensureCapacity(list.size() + ((Collection) values).size());
            }
        }
        int begin = list.size();
        for (Object value : values) {
            if (value == null) {
                String message = "Element at index " + (list.size() - begin) + " is null.";
                for (int i = list.size() - 1; i >= begin; i--) {
                    list.remove(i);
                }
                throw new NullPointerException(message);
            }
            list.add(value);
        }
    }

    /** Copies the values into list, with the same checks as addAll. */
    public static void copyList(Iterable values, List list) {
        addAll(values, list);
    }
}
