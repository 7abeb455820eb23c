/*
 * Holds a name together with a list of items, both set once by the constructor.
 */
package unnamed;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class NamedItems {

    public static final int ZERO;
    public final List items;
    public final String name;

    static {
        ZERO = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedItems(String str, List list) {
        this.name = str;
        this.items = list;
    }
}
