/*
 * Walks an ArrayMap by position and serves as its own Map.Entry. next() advances index and returns
 * this same object, so getKey, getValue, setValue, equals and hashCode all read the slot at the
 * current index. canRemove records whether index points at a live slot: next() sets it and
 * remove() clears it. While it is clear, the entry methods log a warning and return false, null or
 * 0. A retained entry changes meaning after the next call to next().
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;

public final class ArrayMapEntryIterator implements Iterator, Map.Entry {
    public boolean canRemove;
    public final ArrayMap container;
    /**
     * Last valid position; it starts at size - 1 and drops with each remove() so hasNext() stays
     * in bounds as the map shrinks.
     */
    public int end;
    /**
     * Starts at -1 so the first next() lands on position 0.
     */
    public int index;

    public ArrayMapEntryIterator(ArrayMap container) {
        this.container = container;
        end = container.size() - 1;
        index = -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (canRemove) {
            if (other instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) other;
                Object key = entry.getKey();
                int position = index;
                ArrayMap map = container;
                if (NativeBridge.areEqual(key, map.keyAt(position))
                        && NativeBridge.areEqual(entry.getValue(), map.valueAt(index))) {
                    return true;
                }
            }
            return false;
        }
        Logger2.warn("This container does not support retaining Map.Entry objects");
        return false;
    }

    @Override
    public final Object getKey() {
        if (canRemove) {
            return container.keyAt(index);
        }
        Logger2.warn("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (canRemove) {
            return container.valueAt(index);
        }
        Logger2.warn("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        return index < end;
    }

    @Override
    public final int hashCode() {
        boolean valid = canRemove;
        int zero = 0;
        if (valid) {
            int position = index;
            ArrayMap map = container;
            Object key = map.keyAt(position);
            Object value = map.valueAt(index);
            // Key hash XOR value hash, with null counting as 0, as Map.Entry requires; e.g. key
            // hash 6 with a null value gives 6.
            return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : zero);
        }
        Logger2.warn("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            index++;
            canRemove = true;
            return this;
        }
        Log2.fail();
        return null;
    }

    @Override
    public final void remove() {
        if (canRemove) {
            container.removeAt(index);
            // removeAt shifts later entries down one slot, so stepping index and end back makes
            // the next next() land on the entry that moved here; e.g. removing position 2 of 5
            // leaves index 1 and end 3.
            index--;
            end--;
            // A second remove() without an intervening next() reaches the illegal-state path.
            canRemove = false;
            return;
        }
        Preconditions2.throwEmptyIllegalState();
    }

    @Override
    public final Object setValue(Object value) {
        if (canRemove) {
            return container.setValueAt(index, value);
        }
        Logger2.warn("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
