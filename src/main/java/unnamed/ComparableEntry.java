/*
 * Map entry holding a comparable key and a mutable value, tied to the SortedEntryMap that owns it.
 * Entries are ordered by key alone, while equality and hash code follow the Map.Entry contract on
 * both key and value, so two entries can compare as zero and still be unequal. setValue asks the
 * owner to check mutability before it replaces the value.
 */
package unnamed;

import java.util.Map;

public final class ComparableEntry
implements Map.Entry,
Comparable {
    public final SortedEntryMap owner;
    public final Comparable key;
    public Object value;

    public ComparableEntry(SortedEntryMap sortedEntryMap, Comparable comparable, Object object) {
        this.owner = sortedEntryMap;
        this.key = comparable;
        this.value = object;
    }

    @Override
    public final int compareTo(Object object) {
        // The cast means comparing with anything but a ComparableEntry throws ClassCastException,
        // and a null key here throws NullPointerException.
        Comparable comparable = ((ComparableEntry)object).key;
        return this.key.compareTo(comparable);
    }

    @Override
    public final boolean equals(Object object) {
        // The same instance is equal at once; otherwise any Map.Entry with an equal key and an
        // equal value matches, with null matching null.
        if (object != this) {
            if (object instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry)object;
                Object object2 = entry.getKey();
                Comparable comparable = this.key;
                if (comparable == null ? object2 == null : comparable.equals(object2)) {
                    Object object3 = this.value;
                    Object object4 = entry.getValue();
                    if (object3 == null ? object4 == null : object3.equals(object4)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        // XOR of the key and value hashes, using 0 for null; for example, key hash 5 and value
        // hash 3 give 6.
        int n = comparable == null ? 0 : comparable.hashCode();
        Object object = this.value;
        return n ^ (object != null ? object.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object object) {
        // Runs before the write, so if checkMutable throws, the old value stays in place.
        this.owner.checkMutable();
        Object object2 = this.value;
        this.value = object;
        return object2;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        // The capacity is the exact length of key=value; for example, "abc=12" needs 3 + 1 + 2 =
        // 6.
        int n = keyText.length();
        int n2 = valueText.length();
        return StringBuilders.build(new StringBuilder(n + 1 + n2), keyText, "=", valueText);
    }
}
