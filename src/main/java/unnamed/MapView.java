/*
 * Presents a NodeMap as a live Set without copying. Variant 0 acts as the set of entries and any
 * other variant as the set of keys. Every operation goes straight to the map, so clearing or
 * removing through the view changes the map, and size reads the map's own counter. The variants
 * differ only in contains, remove and the mode handed to NodeIterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractSet {
    public final int variant;
    public final NodeMap map;

    public MapView(NodeMap nodeMap, int type) {
        super();
        this.variant = type;
        this.map = nodeMap;
    }

    @Override // java.util.AbstractSet, java.util.Collection, java.util.Set
    public final void clear() {
        switch (this.variant) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object key) {
        switch (this.variant) {
            case 0:
                Node e = null;
                // Entry membership needs both halves: the map must hold a node for the entry's
                // key, and that node's value must equal the entry's value. For example, with key
                // "a" mapped to 1, the entry (a, 1) is contained but (a, 2) is not.
                if (key instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) key;
                    Object key2 = entry.getKey();
                    Node node = null;
                    // A null key, or a ClassCastException from findNode, is treated as "not
                    // found", so contains returns false instead of failing.
                    if (key2 != null) {
                        try {
                            node = this.map.findNode(key2, false);
                        } catch (ClassCastException e2) {
                        }
                    }
                    if (node != null) {
                        Object value = node.value;
                        Object value2 = entry.getValue();
                        // Values are compared by identity first and then by equals, which also
                        // lets two null values match.
                        if (value == value2 || (value != null && value.equals(value2))) {
                            e = node;
                        }
                    }
                    if (e != null) {
                        return true;
                    }
                }
                return false;
            default:
                return this.map.containsKey(key);
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection, java.util.Set
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                // Mode 0 or 1 is passed on to NodeIterator, which decides what each step of the
                // iteration yields.
                return new NodeIterator(this.map, 0);
            default:
                return new NodeIterator(this.map, 1);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object key) {
        Node node;
        Node node2 = null;
        switch (this.variant) {
            case 0:
                // Removing through the entry view deletes the mapping only when both key and value
                // match, as in contains. A non-entry argument or a value mismatch leaves the map
                // untouched and returns false.
                if (!(key instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) key;
                Object key2 = entry.getKey();
                if (key2 != null) {
                    try {
                        node = this.map.findNode(key2, false);
                    } catch (ClassCastException e) {
                        node = null;
                    }
                } else {
                    node = null;
                }
                if (node != null) {
                    Object value = node.value;
                    Object value2 = entry.getValue();
                    if (value == value2 || (value != null && value.equals(value2))) {
                        node2 = node;
                    }
                }
                if (node2 != null) {
                    this.map.removeNode(node2, true);
                    return true;
                }
                return false;
            default:
                // The key view removes by key alone, treating a null key or a ClassCastException
                // as "not found".
                if (key != null) {
                    try {
                        node2 = this.map.findNode(key, false);
                    } catch (ClassCastException e2) {
                    }
                }
                if (node2 == null) {
                    return false;
                }
                this.map.removeNode(node2, true);
                return true;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        switch (this.variant) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
