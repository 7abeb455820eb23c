/*
 * Stores metadata as one flat array of alternating keys and values, so entry i has its key at
 * keyValues[2i] and its value at keyValues[2i+1], with size counting entries. Lookups scan
 * linearly using equals. put either appends a pair or overwrites a value in place, and the array
 * doubles when an append would not fit.
 */
package unnamed;

import java.util.Arrays;

public final class MetadataMap extends ChannelSortingSummary {
    public Object[] keyValues;
    public int size;

    @Override
    public Object get(IdentifierKey identifierKey) {
        int index = indexOfKey(identifierKey);
        return index >= 0 ? identifierKey.type.cast(keyValues[(index << 1) + 1]) : null;
    }

    public int indexOfKey(IdentifierKey otherKey) {
        // Only the key slots are compared, stepping over the values, so cost grows linearly with
        // size.
        for (int i = 0; i < size; i++) {
            if (keyValues[i << 1].equals(otherKey)) {
                return i;
            }
        }
        return -1;
    }

    public void put(IdentifierKey identifierKey, Object value) {
        int index;
        // A key with enabled set skips the lookup and is always appended, so the same key can
        // appear more than once and get returns the first match. Other keys overwrite an existing
        // value in place.
        if (identifierKey.enabled || (index = indexOfKey(identifierKey)) == -1) {
            int nextSize = size + 1;
            // Example: with length 8 and size 4, nextSize 5 needs 10 slots, so the array grows to
            // 16.
            if ((nextSize << 1) > keyValues.length) {
                keyValues = Arrays.copyOf(keyValues, keyValues.length * 2);
            }
            keyValues[size << 1] = identifierKey;
            // The value is checked after the key is placed but before size grows, so a failing
            // check leaves the entry count unchanged.
            MediaUtils.checkNotNull(value, "metadata value");
            keyValues[(size << 1) + 1] = value;
            size = nextSize;
        } else {
            MediaUtils.checkNotNull(value, "metadata value");
            keyValues[(index << 1) + 1] = value;
        }
    }

    @Override
    public IdentifierKey keyAt(int i) {
        if (i < size) {
            return (IdentifierKey) keyValues[i << 1];
        }
        Log2.fail();
        return null;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object valueAt(int i) {
        // Indices at or beyond size reach Log2.fail instead of reading stale slots past the live
        // entries.
        if (i < size) {
            return keyValues[(i << 1) + 1];
        }
        Log2.fail();
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Metadata{");
        for (int i = 0; i < size; i++) {
            sb.append(" '");
            sb.append(keyAt(i));
            sb.append("': ");
            sb.append(valueAt(i));
        }
        sb.append(" }");
        return sb.toString();
    }
}
