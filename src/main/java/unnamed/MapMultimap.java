/*
 * A multimap whose keys map to Lists, stored in a map the caller passes in, which must be empty at
 * construction. totalSize holds the element count that size reports. get never returns the raw
 * list: it wraps the stored list, or a new empty one when the key is absent, in a view bound to
 * this multimap and the key. asMap and keySet choose navigable, sorted or plain views by the
 * backing map's runtime type.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public final class MapMultimap extends AbstractMapMultimap implements ListBackedMultimap, Serializable {
    public final transient java.util.Map map;
    public transient int totalSize;
    public transient CollectionSupplier listSupplier;

    public MapMultimap(java.util.Map map) {
        super(0);
        // Construction fails unless the map is empty, so totalSize at its default 0 matches the
        // contents; listSupplier is not set here and must be assigned before createCollection
        // runs.
        MediaChecks.checkStateValid(map.isEmpty());
        this.map = map;
    }

    @Override
    public final void clear() {
        // Each value list is emptied before the map is dropped, so views from get that still hold
        // a list see it empty too.
        for (Collection collection : (Collection<Collection>) this.map.values()) {
            collection.clear();
        }

        this.map.clear();
        this.totalSize = 0;
    }

    @Override
    public final Collection get(Object key) {
        Object value;
        value = this.map.get(key);
        Collection collection = (Collection) value;
        List list;
        if (collection == null) {
            // For an absent key the new empty list is not put into the map here; only the wrapper
            // receives it along with the key.
            collection = this.createCollection();
        }

        list = (List) collection;
        // Lists marked RandomAccess get the random-access wrapper, so indexed access on the view
        // keeps that marker.
        return list instanceof RandomAccess ? new RandomAccessWrappedList(this, key, list, null) : new WrappedList(this, key, list, null);
    }

    @Override
    public final int size() {
        return this.totalSize;
    }

    /**
     * The supplier's result is cast to List, so it must produce Lists or get fails on its cast.
     */
    public final Collection createCollection() {
        return (List) this.listSupplier.get();
    }

    @Override
    public final Collection values() {
        return new ValuesView(0, this);
    }

    @Override
    public final Iterator entryIterator() {
        return new MultimapIterator(this, 1);
    }

    @Override
    public final java.util.Map asMap() {
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap
        // and would otherwise get the less capable view.
        return this.map instanceof NavigableMap
                ? new NavigableAsMap(this, (NavigableMap) this.map)
                : (
                this.map instanceof SortedMap
                        ? new WrappedSortedMap(this, (SortedMap) this.map)
                        : new DelegatingMap(this, this.map)
        );
    }

    @Override
    public final Set keySet() {
        // Same test order as asMap, for the same reason.
        return this.map instanceof NavigableMap
                ? new NavigableKeySet(this, (NavigableMap) this.map)
                : (
                this.map instanceof SortedMap
                        ? new SynchronizedSortedSet(this, (SortedMap) this.map)
                        : new MapKeySet(this, this.map)
        );
    }
}
