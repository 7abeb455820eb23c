/*
 * SortedMap view over a sorted backing map, tied to a MapMultimap. Ordering queries go straight to
 * the backing map. headMap, subMap and tailMap wrap each range view in a new WrappedSortedMap that
 * shares the same multimap, and each of those keeps its own key set. The key set is built lazily
 * and cached after first use.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class WrappedSortedMap extends AsMapView implements SortedMap {
    public SortedSet keySetCache;
    public final MapMultimap multimap;

    public SortedMap delegate() {
        // backingMap comes from the superclass constructor; the cast holds because the constructor
        // only accepts a SortedMap.
        return (SortedMap) this.backingMap;
    }

    public WrappedSortedMap(MapMultimap ce, SortedMap map) {
        super(ce, map);
        this.multimap = ce;
    }

    @Override
    public final Comparator comparator() {
        return delegate().comparator();
    }

    @Override
    public final Object firstKey() {
        // Throws NoSuchElementException on an empty map, as the SortedMap contract requires;
        // lastKey behaves the same.
        return delegate().firstKey();
    }

    @Override
    public SortedMap headMap(Object obj) {
        SortedMap headMap = delegate().headMap(obj);
        // The range view is wrapped rather than returned raw, so it stays tied to the same
        // multimap as this map.
        return new WrappedSortedMap(this.multimap, headMap);
    }

    @Override
    public Set keySet() {
        return getKeySet();
    }

    @Override
    public final Object lastKey() {
        return delegate().lastKey();
    }

    @Override
    public SortedMap subMap(Object obj, Object obj2) {
        SortedMap subMap = delegate().subMap(obj, obj2);
        return new WrappedSortedMap(this.multimap, subMap);
    }

    @Override
    public SortedMap tailMap(Object obj) {
        SortedMap tailMap = delegate().tailMap(obj);
        return new WrappedSortedMap(this.multimap, tailMap);
    }

    public SortedSet createKeySet() {
        // Subclasses can override this to supply a different key set; getKeySet calls it only when
        // no key set is cached yet.
        return new SynchronizedSortedSet(this.multimap, delegate());
    }

    public SortedSet getKeySet() {
        SortedSet sortedSet = this.keySetCache;
        // After the first call the same set is returned, so every keySet caller on this instance
        // shares one view.
        if (sortedSet != null) {
            return sortedSet;
        }
        sortedSet = createKeySet();
        this.keySetCache = sortedSet;
        return sortedSet;
    }
}
