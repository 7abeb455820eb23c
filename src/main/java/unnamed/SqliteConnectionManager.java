/*
 * Wraps one LinkedHashMap whose key and value types depend on the constructor's kind, and each
 * method casts the map to one of those shapes. putBinding fits kind 3, toArrays and addIfAbsent
 * kind 4, removeMatching, remove and getOrCreate kinds 1 and 2, and pollTask the default String
 * map. Because generics are erased, a method used on the wrong kind fails only at a cast.
 */
package unnamed;

import com.google.common.primitives.Longs;

import androidx.work.impl.model.WorkGenerationalId;

import androidx.sqlite.driver.bundled.BundledSQLiteConnectionKt;
import androidx.sqlite.driver.bundled.BundledSQLiteDriverKt;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class SqliteConnectionManager implements TaskSource {
    public final LinkedHashMap entries;

    public SqliteConnectionManager(int kind) {

        switch (kind){
            case 1:
                entries = new LinkedHashMap<WorkGenerationalId, Holder2>();
                break;
            case 2:
                // Access order with load factor 0.75: each get or put moves that key to the end of
                // iteration, so lookups reorder entries.
                entries = new LinkedHashMap<WorkGenerationalId, Holder2>(0, 0.75f, true);
                break;
            case 3:
                entries = new LinkedHashMap<Integer, TreeMap<Integer, RangedAction>>();
                break;
            case 4:
                entries = new LinkedHashMap<Long, ArraysBundle>();
                break;
            default:
                entries = new LinkedHashMap<String, String>();
        }
    }

    /**
     * Indexes actions by start and then end; a second action with the same start and end replaces
     * the first in the inner TreeMap, which keeps ends sorted.
     */
    public final void putBinding(final RangedAction value) {
        final int start = value.start;
        final int end = value.end;
        final Map map = this.entries;
        Object o;
        if ((o = map.get(start)) == null) {
            o = new TreeMap<Integer, Object>();
            map.put(start, o);
        }
        final TreeMap treeMap = (TreeMap)o;
        if (treeMap.containsKey(end)) {
            final Object value2 = treeMap.get(end);
            Objects.toString(value2);
            value.toString();
        }
        treeMap.put(end, value);
    }

    @Override
    public final AppDatabase pollTask(final String s) {
        final int importJobs = SqliteDefaults.importJobs;
        final long handle = BundledSQLiteDriverKt.ᵲᵶᵳˈ(s);
        final SqliteConnection sqliteConnection = new SqliteConnection(handle);
        try {
            for (final Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
                final String key = (String)entry.getKey();
                final String value = (String)entry.getValue();
                if (sqliteConnection.closed) {
                    IntRanges.throwIfClosed(21, "connection is closed");
                    throw null;
                }
                BundledSQLiteConnectionKt.ːˏᵟᵯ(sqliteConnection.handle, key, value);
            }
            return sqliteConnection;
        }
        catch (final Throwable t) {
            // Any failure closes the connection before rethrowing, so the caller never receives a
            // half-configured one.
            sqliteConnection.close();
            throw t;
        }
    }

    /**
     * Concatenates the four arrays of all stored bundles, in insertion order, into one bundle.
     */
    public final ArraysBundle toArrays() {
        final ArrayList intList = new ArrayList();
        final ArrayList longList = new ArrayList();
        final ArrayList longList2 = new ArrayList();
        final ArrayList longList3 = new ArrayList();
        for (final ArraysBundle arraysBundle : (Collection<ArraysBundle>) this.entries.values()) {
            intList.add(arraysBundle.values);
            longList.add(arraysBundle.starts);
            longList2.add(arraysBundle.ends);
            longList3.add(arraysBundle.keys);
        }
        final int[][] array = (int[][])intList.toArray(new int[intList.size()][]);
        // Summing in a long exposes totals beyond int range: 2^31 elements cast to a negative int,
        // n differs from size, and the check receives false.
        long n = 0L;
        for (final int[] array2 : array) {
            n += array2.length;
        }
        final int size = (int)n;
        MediaChecks.checkLongArgument(n, "the total number of elements (%s) in the arrays must fit in an int", n == size);
        final int[] array3 = new int[size];
        int n2 = 0;
        // For value arrays of lengths 2 and 3, the second copy starts at offset 2, filling a
        // 5-element array.
        for (final int[] array4 : array) {
            System.arraycopy(array4, 0, array3, n2, array4.length);
            n2 += array4.length;
        }
        return new ArraysBundle(array3, Longs.concat((long[][])longList.toArray(new long[longList.size()][])), Longs.concat((long[][])longList2.toArray(new long[longList2.size()][])), Longs.concat((long[][])longList3.toArray(new long[longList3.size()][])));
    }

    @Override
    public final boolean isEmpty2() {
        return false;
    }

    public final List removeMatching(final String s) {
        // Matches are gathered first and removed afterwards, since removing during the entrySet
        // loop would break the iteration.
        final LinkedHashMap<Object, Object> linkedHashMap = new LinkedHashMap<Object, Object>();
        final Map entries = this.entries;
        for (final Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            if (NativeBridge.areEqual(((WorkGenerationalId)entry.getKey()).getWorkSpecId(), s)) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        final Iterator iterator2 = linkedHashMap.keySet().iterator();
        while (iterator2.hasNext()) {
            entries.remove((WorkGenerationalId)iterator2.next());
        }
        // Returns the removed values in their former map order; empty when nothing matched.
        return CollectionUtils.toList(linkedHashMap.values());
    }

    public final void addIfAbsent(final ArraysBundle observerDisposer) {
        final long[] keys = observerDisposer.keys;
        // Bundles with no keys are ignored; otherwise the first key picks the slot, and a bundle
        // already stored under it is kept, e.g. keys {7, 9} claim 7 and a later {7, 4} is dropped.
        if (keys.length > 0) {
            final Long n = keys[0];
            final Map entries = this.entries;
            if (!entries.containsKey(n)) {
                entries.put(observerDisposer.keys[0], observerDisposer);
            }
        }
    }

    public final Holder2 remove(final WorkGenerationalId o) {
        return (Holder2)this.entries.remove(o);
    }

    /**
     * Creates and stores a Holder2 for an unknown id, so repeated calls return the same holder.
     */
    public final Holder2 getOrCreate(final WorkGenerationalId o) {
        final Map entries = this.entries;
        Object o2;
        if ((o2 = entries.get(o)) == null) {
            entries.put(o, o2 = new Holder2(o));
        }
        return (Holder2)o2;
    }
}
