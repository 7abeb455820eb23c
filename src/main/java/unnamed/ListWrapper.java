/*
 * Holds one list, stored as the given reference without copying.
 */
package unnamed;

import java.util.List;

public final class ListWrapper {
    public final List items;

    public ListWrapper(List list) {
        this.items = list;
    }
}
