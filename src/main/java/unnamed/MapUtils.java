/*
 * Map helpers for building maps from ArgPair lists or varargs, copying maps, making sorted copies
 * and looking up keys that must exist. The builders return the shared MapHolder.EMPTY when there
 * are no entries. Otherwise they return an insertion-ordered LinkedHashMap sized by
 * calculateHashMapCapacity, and toMap and copyMap return a singleton map for exactly one entry.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

public abstract class MapUtils extends IntRanges {
    public static <K, V> TreeMap<K, V> toSortedMap(Map<? extends K, ? extends V> map, Comparator<? super K> comparator) {
        TreeMap<K, V> result = new TreeMap<>(comparator);
        result.putAll(map);
        return result;
    }

    /**
     * Returns a capacity that holds expectedSize entries under a 0.75 load factor: 10 gives
     * (int)(10 / 0.75 + 1) = 14, and 2 gives 3. A negative input comes back unchanged, and any
     * input of 2^30 or more gives Integer.MAX_VALUE.
     */
    public static int calculateHashMapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static <K, V> V getOrThrow(Map<K, V> map, K key) {
        V value = map.get(key);
        // containsKey tells a key mapped to null, which returns null, apart from an absent key,
        // which throws.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    public static <K, V> Map<K, V> toMap(List<? extends ArgPair<? extends K, ? extends V>> list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                // With duplicate keys the later pair's value wins, because putAllPairs puts the
                // pairs in list order.
                LinkedHashMap linkedHashMap = new LinkedHashMap(calculateHashMapCapacity(list.size()));
                putAllPairs(list, linkedHashMap);
                return linkedHashMap;
            }
            ArgPair<? extends K, ? extends V> next = list.get(0);
            // The singleton map is immutable, unlike the LinkedHashMap built for larger lists.
            return Collections.singletonMap(next.first, next.second);
        }
        return MapHolder.EMPTY;
    }

    public static <K, V> Map<K, V> mapOf(ArgPair<? extends K, ? extends V>... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(calculateHashMapCapacity(pairs.length));
            for (ArgPair<? extends K, ? extends V> pair : pairs) {
                linkedHashMap.put(pair.first, pair.second);
            }
            return linkedHashMap;
        }
        return MapHolder.EMPTY;
    }

    public static <K, V> LinkedHashMap<K, V> copyOfLinkedMap(LinkedHashMap<K, V> linkedHashMap) {
        return new LinkedHashMap<>(linkedHashMap);
    }

    public static <K, V> Map<K, V> copyMap(Map<K, V> map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return new LinkedHashMap(map);
            }
            Map.Entry<K, V> entry = map.entrySet().iterator().next();
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return MapHolder.EMPTY;
    }

    public static <K, V> void putAllPairs(List<? extends ArgPair<? extends K, ? extends V>> list, HashMap<? super K, ? super V> m) {
        for (ArgPair<? extends K, ? extends V> pair : list) {
            m.put(pair.first, pair.second);
        }
    }
}
