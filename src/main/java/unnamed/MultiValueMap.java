/*
 * Wraps a delegate map: put, putAll, remove, clear and values go straight to it, while size,
 * isEmpty, containsKey and get skip a null key. Entry and key sets come from NativeBridge.toSet
 * with a PredicateFilter_, and containsValue and hashCode both work over that entry set.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Map view over a delegate map that treats the null key as absent.
 */
public final class MultiValueMap extends ReflectionTypes implements Map {

    @Override
    public final boolean containsValue(Object obj) {
        // Scans the filtered entry set rather than the delegate; a null argument is matched by
        // identity because it cannot call equals.
        Iterator iterator = entrySet().iterator();
        if (obj == null) {
            while (iterator.hasNext()) {
                if (((Map.Entry) iterator.next()).getValue() == null) {
                    return true;
                }
            }
        } else {
            while (iterator.hasNext()) {
                if (obj.equals(((Map.Entry) iterator.next()).getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object get(Object obj) {
        if (obj == null) {
            return null;
        }
        // The cast makes a present value that is not a List throw ClassCastException; a missing
        // key gives null.
        return (List) delegate.get(obj);
    }

    public final Map delegate;

    public MultiValueMap(Map map) {
        super(8);
        this.delegate = map;
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        return obj != null && delegate.containsKey(obj);
    }

    /**
     * Returns a set of the entries in this map.
     */
    @Override
    public final Set entrySet() {
        return NativeBridge.toSet(delegate.entrySet(), new PredicateFilter_(0));
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument is false at once; otherwise ReflectionTypes.mapEquals compares the maps.
        return obj != null && ReflectionTypes.mapEquals(this, obj);
    }

    @Override
    public final int hashCode() {
        // Hashes the same filtered entry set that containsValue scans.
        return NativeBridge.computeHashCode(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        // Example: a delegate holding only a null key counts as empty here, just as size gives 1 -
        // 1 = 0.
        return delegate.isEmpty() || delegate.size() == 1 && delegate.containsKey(null);
    }

    /**
     * Returns a set of the keys contained in this map.
     */
    @Override
    public final Set keySet() {
        return NativeBridge.toSet(delegate.keySet(), new PredicateFilter_(1));
    }

    @Override
    public final Object put(Object obj , Object obj2) {
        return delegate.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        delegate.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        return delegate.remove(obj);
    }

    @Override
    public final int size() {
        return delegate.size() - (delegate.containsKey(null) ? 1 : 0);
    }

    @Override
    public final Collection values() {
        return delegate.values();
    }

    @Override
    public final Object getDelegate() {
        return delegate;
    }
}
