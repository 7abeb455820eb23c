/*
 * Presents a backing map as a set of Map.Entry objects, with kind choosing the backing type: 0 for
 * ArrayMapCore, 1 for SimpleMap and 2 for HashedMap. Any other kind reads its size from a
 * SizedCollection and uses the AbstractSet defaults with a SetIterator. For kinds 1 and 2, add,
 * contains and remove work through the map by key and then compare values.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySetView extends AbstractSet {

    /**
     * Each method casts this object by kind, so a backing object that does not match kind fails
     * with ClassCastException on first use.
     */
    public final Object backing;
    public final int kind;

    public EntrySetView(int kind, Object backing) {
        this.kind = kind;
        this.backing = backing;
    }

    @Override
    public boolean add(Object obj) {
        switch (this.kind) {
            case 1: {
                final SimpleMap map = (SimpleMap) backing;
                final Map.Entry entry = (Map.Entry) obj;
                // The value is put only when this exact pair is absent. For example, adding (k, 2)
                // to a map holding k->1 is not a match, so put replaces 1 with 2 and returns true.
                // A key that is not Comparable fails the cast.
                if (!contains(entry)) {
                    map.put((Comparable) entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            }
            case 2: {
                final HashedMap map = (HashedMap) backing;
                final Map.Entry entry = (Map.Entry) obj;
                if (!contains(entry)) {
                    map.put((Comparable) entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            }
            // For kind 0 and other kinds, AbstractSet.add is used, which throws
            // UnsupportedOperationException.
            default: {
                return super.add(obj);
            }
        }
    }

    @Override
    public void clear() {
        switch (this.kind) {
            case 1: {
                ((SimpleMap) backing).clear();
                return;
            }
            case 2: {
                ((HashedMap) backing).clear();
                return;
            }
            default: {
                super.clear();
                return;
            }
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 1: {
                final SimpleMap map = (SimpleMap) backing;
                final Map.Entry entry = (Map.Entry) obj;
                // A pair matches by key lookup and then by value, so an entry with a null value
                // matches whenever get returns null for its key.
                Object value = map.get(entry.getKey());
                Object value2 = entry.getValue();
                // The identity test covers two nulls and the same object; equals handles the rest.
                return value == value2 || value != null && value.equals(value2);
            }
            case 2: {
                final HashedMap map = (HashedMap) backing;
                final Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object value = map.get(key);
                Object value2 = entry.getValue();

                return value == value2 || value != null && value.equals(value2);
            }
            // Kind 0 and other kinds use the inherited contains, which scans the iterator.
            default: {
                return super.contains(obj);
            }
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0: {
                final ArrayMapCore map = (ArrayMapCore) backing;
                return new ArrayMapEntryIterator(map);
            }
            case 1: {
                return new MapEntryIterator((SimpleMap) backing);
            }
            case 2: {
                return new MapEntryIterator((HashedMap) backing);
            }
            default: {
                return new SetIterator(this, 1);
            }
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 1: {
                final SimpleMap map = (SimpleMap) backing;
                final Map.Entry entry = (Map.Entry) obj;
                // Only an exact pair is removed. Removing (k, 2) leaves k->1 in place and returns
                // false.
                if (contains(entry)) {
                    map.remove(entry.getKey());
                    return true;
                }
                return false;
            }
            case 2: {
                final HashedMap map = (HashedMap) backing;
                final Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    map.remove(entry.getKey());
                    return true;
                }
                return false;
            }
            default: {
                return super.remove(obj);
            }
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0: {
                // Kind 0 reads the size field of ArrayMapCore directly, and other kinds read the
                // size field of SizedCollection.
                return ((ArrayMapCore) backing).size;
            }
            case 1: {
                return ((SimpleMap) backing).size();
            }
            case 2: {
                return ((HashedMap) backing).size();
            }
            default: {
                return ((SizedCollection) backing).size;
            }
        }
    }
}
