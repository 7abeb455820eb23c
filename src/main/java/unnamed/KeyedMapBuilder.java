/*
 * Builds a lookup map over a set of category items, with the key field and item type chosen by
 * mode. Most modes key each item by one field into a LinkedHashMap sized from the item count,
 * which keeps the set's iteration order; name-keyed modes pass the name through KeyNormalizer
 * first. Mode 5 and the default key items by a Pair of stalker id and genre id in a plain HashMap
 * and skip items missing either id. Items whose keys collide keep only the last one in set order.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Pair;

public final class KeyedMapBuilder implements ObjectProvider {

    public final int mode;
    /**
     * The set is read on each getData call, so every map reflects the items present at that
     * moment.
     */
    public final LinkedHashSet items;

    public KeyedMapBuilder(final LinkedHashSet items, final int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object getData() {
        final int mode = this.mode;
        // Floor for the map capacity, used whenever mapCapacity returns less.
        final int n = 16;
        final Iterable items = this.items;
        // Modes 0 to 2 expect ChannelGroup items, 3 to 5 MovieCategory, and 6, 7 and any other
        // value SeriesCategory2. The wrong type fails with a ClassCastException.
        switch (mode) {
            case 0: {
                // The set's size feeds mapCapacity; e.g. 3 items give a capacity of 5, which is
                // below 16, so 16 is used.
                final int mapCapacity = MapCapacityHelper.mapCapacity(IterableSizeHelper.collectionSizeOrDefault(items, 10));
                final Map map = new LinkedHashMap(mapCapacity >= n ? mapCapacity : n);
                for (final Object item : items) {
                    // Two groups whose names normalize to the same key end up as one entry,
                    // holding the later group in set order.
                    map.put(KeyNormalizer.normalize(((ChannelGroup) item).name), item);
                }
                return map;
            }
            case 1: {
                final int mapCapacity = MapCapacityHelper.mapCapacity(IterableSizeHelper.collectionSizeOrDefault(items, 10));
                final Map map = new LinkedHashMap(mapCapacity >= n ? mapCapacity : n);
                for (final Object item : items) {
                    // Keys are taken as stored; two groups with the same id collapse to the later
                    // one.
                    map.put(((ChannelGroup) item).id, item);
                }
                return map;
            }
            case 2: {
                final int mapCapacity = MapCapacityHelper.mapCapacity(IterableSizeHelper.collectionSizeOrDefault(items, 10));
                final Map map = new LinkedHashMap(mapCapacity >= n ? mapCapacity : n);
                for (final Object item : items) {
                    map.put(((ChannelGroup) item).stalkerId, item);
                }
                return map;
            }
            case 3: {
                final int mapCapacity = MapCapacityHelper.mapCapacity(IterableSizeHelper.collectionSizeOrDefault(items, 10));
                final Map map = new LinkedHashMap(mapCapacity >= n ? mapCapacity : n);
                for (final Object item : items) {
                    map.put(KeyNormalizer.normalize(((MovieCategory) item).categoryName), item);
                }
                return map;
            }
            case 4: {
                final int mapCapacity = MapCapacityHelper.mapCapacity(IterableSizeHelper.collectionSizeOrDefault(items, 10));
                final Map map = new LinkedHashMap(mapCapacity >= n ? mapCapacity : n);
                for (final Object item : items) {
                    map.put(((MovieCategory) item).xcId, item);
                }
                return map;
            }
            case 5: {
                final HashMap hashMap = new HashMap();
                for (final MovieCategory key : (Iterable<MovieCategory>) items) {
                    // Both ids are needed; e.g. an item with stalkerId 5 and a null genre id is
                    // left out.
                    final Long stalkerId = key.stalkerId;
                    if (stalkerId != null) {
                        final Long stalkerGenreId = key.stalkerGenreId;
                        if (stalkerGenreId == null) {
                            continue;
                        }
                        // Unlike the LinkedHashMap modes, this map has no defined iteration order
                        // and no sizing from the item count.
                        hashMap.put(new Pair(stalkerId, stalkerGenreId), key);
                    }
                }
                return hashMap;
            }
            case 6: {
                final int mapCapacity = MapCapacityHelper.mapCapacity(IterableSizeHelper.collectionSizeOrDefault(items, 10));
                final Map map = new LinkedHashMap(mapCapacity >= n ? mapCapacity : n);
                for (final Object item : items) {
                    map.put(KeyNormalizer.normalize(((SeriesCategory2) item).name), item);
                }
                return map;
            }
            case 7: {
                final int mapCapacity = MapCapacityHelper.mapCapacity(IterableSizeHelper.collectionSizeOrDefault(items, 10));
                final Map map = new LinkedHashMap(mapCapacity >= n ? mapCapacity : n);
                for (final Object item : items) {
                    // Keyed by the raw category id without normalization, unlike mode 6.
                    map.put(((SeriesCategory2) item).categoryId, item);
                }
                return map;
            }
            // Same pairing as mode 5, but for SeriesCategory2 items.
            default: {
                final HashMap hashMap2 = new HashMap();
                for (final SeriesCategory2 value : (Iterable<SeriesCategory2>) items) {
                    final Long stalkerId = value.stalkerId;
                    if (stalkerId != null) {
                        final Long stalkerGenreId = value.stalkerGenreId;
                        if (stalkerGenreId == null) {
                            continue;
                        }
                        hashMap2.put(new Pair(stalkerId, stalkerGenreId), value);
                    }
                }
                return hashMap2;
            }
        }
    }
    /** The library's map capacity for an expected size (kotlin.collections). */
    static final class MapCapacityHelper {
        static int mapCapacity(final int expectedSize) {
            return kotlin.collections.MapsKt.mapCapacity(expectedSize);
        }
    }

    /** The library's collection size, or the default for an iterable of unknown size. */
    static final class IterableSizeHelper {
        static int collectionSizeOrDefault(final Iterable items, final int defaultSize) {
            return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
        }
    }

    /** The name key categories are matched by (FeatureFlags.nameKey). */
    static final class KeyNormalizer {
        static String normalize(final String name) {
            return FeatureFlags.nameKey(name);
        }
    }
}
