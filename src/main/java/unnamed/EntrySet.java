/*
 * Entry-set view of an immutable map that holds the map, the backing entries array and a stored
 * count. contains looks the key up in the map, while iteration and array copying go through the
 * list view built by createAsList.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends ImmutableHashSet {
    public final transient ImmutableMapBase map;
    public final transient Object[] entries;
    public final transient int size;

    public EntrySet(ImmutableMapBase immutableMapBase, Object[] objArr, int i) {
        this.map = immutableMapBase;
        this.entries = objArr;
        this.size = i;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // A null value never matches, so an entry whose value is null is reported absent even
            // when its key is in the map.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int toArray2(Object[] objArr) {
        return asList().toArray2(objArr);
    }

    @Override
    public final ImmutableList createAsList() {
        return new EntryListView(this);
    }
}
