/*
 * Wraps an insertion-ordered map from preference keys to values behind a mutation guard. putValue
 * checks the guard, removes the key for a null value and copies byte arrays on the way in.
 * copyAsMap copies byte arrays on the way out into a read-only snapshot. equals and hashCode
 * compare byte arrays by content, so instances holding the same bytes are equal.
 */
package unnamed;

import java.util.Collections;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PreferencesMap {
    public final LinkedHashMap map;
    /**
     * Its state starts as the constructor's boolean; ensureMutable throws while the state is true,
     * so passing true blocks putValue from the start.
     */
    public final AtomicFlag mutationGuard;
    public PreferencesMap(LinkedHashMap map, boolean allowMutation) {
        this.map = map;
        this.mutationGuard = new AtomicFlag(allowMutation);
    }

    public PreferencesMap(boolean allowMutation) {
        this(new LinkedHashMap(), allowMutation);
    }

    /**
     * Equality is by content: the maps must be the same size, and each entry of the other map must
     * find an equal value under the same key here.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof PreferencesMap) {
            LinkedHashMap linkedHashMap = ((PreferencesMap) obj).map;
            LinkedHashMap linkedHashMap2 = this.map;
            if (linkedHashMap == linkedHashMap2) {
                return true;
            }
            if (linkedHashMap.size() != linkedHashMap2.size()) {
                return false;
            }
            // Every key must map to an equal value here; byte arrays compare by content
            Iterator iterator = linkedHashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object other = linkedHashMap2.get(entry.getKey());
                // A missing key and a stored null both read as null here, and either makes the
                // maps unequal.
                if (other == null) {
                    return false;
                }
                Object value = entry.getValue();
                boolean same = value instanceof byte[]
                        ? other instanceof byte[] && Arrays.equals((byte[]) value, (byte[]) other)
                        : Equality.areEqual(value, other);
                if (!same) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = 0;
        for (Object item : this.map.entrySet()) {
            Object value = ((Map.Entry) item).getValue();
            // Value hashes are summed without the keys, so entry order does not matter; byte
            // arrays hash by content to stay consistent with equals.
            i += value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value.hashCode();
        }
        return i;
    }

    public final String toString() {
        return CollectionUtils.joinToString(this.map.entrySet(), ",\n", "{\n", "\n}", EntryFormatter.INSTANCE, 24);
    }

    public final void ensureMutable() {
        if (!this.mutationGuard.state.get()) {
            return;
        }
        throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
    }

    /**
     * A null value removes the key instead of storing null; for example putValue(k, 5) followed by
     * putValue(k, null) leaves k absent.
     */
    public final void putValue(PreferenceKey key, Object value) {
        ensureMutable();
        Map map = this.map;
        if (value == null) {
            ensureMutable();
            map.remove(key);
            return;
        }
        boolean z = value instanceof Set;
        if (z) {
            Set set = (Set) value;
            // Sets are stored as an unmodifiable view of CollectionUtils.toSet's result, so the
            // stored value rejects changes made through it.
            map.put(key, Collections.unmodifiableSet(CollectionUtils.toSet(set)));
        } else if (value instanceof byte[]) {
            byte[] bArr = (byte[]) value;
            // Byte arrays are copied, so later writes to the caller's array do not change the
            // stored preference.
            map.put(key, Arrays.copyOf(bArr, bArr.length));
        } else {
            map.put(key, value);
        }
    }

    public final Map copyAsMap() {
        Set<Map.Entry> entrySet = this.map.entrySet();
        // The capacity is derived from the entry count and never goes below 16.
        int capacity = MapUtils.calculateHashMapCapacity(ArrayUtils.collectionSizeOrDefault(entrySet, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Map.Entry entry : entrySet) {
            Object value = entry.getValue();
            // Each byte array is copied so holders of the snapshot cannot alter the stored bytes;
            // other values are shared as they are.
            ArgPair argPair = value instanceof byte[] ? new ArgPair(entry.getKey(), Arrays.copyOf((byte[]) value, ((byte[]) value).length)) : new ArgPair(entry.getKey(), entry.getValue());
            linkedHashMap.put(argPair.first, argPair.second);
        }
        // The snapshot keeps insertion order, rejects modification and does not follow later
        // putValue calls.
        return Collections.unmodifiableMap(linkedHashMap);
    }
}
