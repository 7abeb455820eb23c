/*
 * Implements an immutable map that keeps keys and values interleaved in one array, each key at an
 * even offset with its value in the next slot, plus an open-addressing hash table holding those
 * offsets. create fills the table by linear probing from each key's smeared hash, compacting the
 * array in place, and picks byte, short or int slots by table size. get repeats the same probe
 * sequence, so both must agree on smearing, masking and the empty-slot mark. Maps of size 0 and 1
 * keep no table.
 */
package unnamed;

import java.util.Objects;

import java.util.Arrays;

public final class ImmutableKeyValueMap extends ImmutableMapBase {
    /**
     * Shared instance for every size-0 create call; its null table makes get return null.
     */
    public static final ImmutableKeyValueMap EMPTY = new ImmutableKeyValueMap(null, new Object[0], 0);

    /**
     * A byte[], short[] or int[] of array offsets, or null for the empty and single-entry maps
     * built by create.
     */
    public final transient Object table;

    public final transient Object[] alternatingKeysAndValues;

    /**
     * Number of distinct keys; after duplicates are dropped it is smaller than the count passed to
     * create.
     */
    public final transient int size;

    public ImmutableKeyValueMap(Object table, Object[] alternatingKeysAndValues, int size) {
        this.table = table;
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
   }

   /**
    * Builds the map from the first size pairs, rejecting null keys or values; the caller's array
    * may be rewritten in place and kept as the backing store.
    */
   public static ImmutableKeyValueMap create(int size, Object[] alternatingKeysAndValues, CollisionHolder collisionHolder) {
      Object[] keysAndValues = alternatingKeysAndValues;
      if (size == 0) {
         return EMPTY;
      }
      // Holds the last duplicate entry while building, then the finished table.
      Object table = null;
      if (size == 1) {
         Objects.requireNonNull(alternatingKeysAndValues[0]);
         Objects.requireNonNull(alternatingKeysAndValues[1]);
         return new ImmutableKeyValueMap(null, alternatingKeysAndValues, 1);
      }
      // Passes the number of pairs the array can hold (its length halved).
      Checks.checkEntryCount(size, alternatingKeysAndValues.length >> 1);
      // The table size picks the slot type below: up to 128 slots use bytes, more than 32768 use
      // ints, anything between uses shorts.
      int tableSize = ImmutableHashSet.chooseTableSize(size);
      if (size == 1) {
         Objects.requireNonNull(alternatingKeysAndValues[0]);
         Objects.requireNonNull(alternatingKeysAndValues[1]);
         size = 1;
      } else {
         // mask keeps the probe inside the table: with 16 slots mask is 15, so index 16 wraps to
         // 0.
         int mask = tableSize - 1;
         if (tableSize <= 128) {
            byte[] bytes = new byte[tableSize];
            Arrays.fill(bytes, (byte) -1);
            int entryIndex = 0;
            int uniqueCount = 0;
            while (entryIndex < size) {
               // outOffset is where the next distinct pair goes and inOffset where the current
               // input pair sits; offsets are even, so offset ^ 1 is offset + 1, the value slot.
               int outOffset = uniqueCount + uniqueCount;
               int inOffset = entryIndex + entryIndex;
               Object key = alternatingKeysAndValues[inOffset];
               Objects.requireNonNull(key);
               Object value = alternatingKeysAndValues[inOffset ^ 1];
               Objects.requireNonNull(value);
               int h = HashMixer.smear(key.hashCode());
               while (true) {
                  h &= mask;
                  int keyIndex = bytes[h] & 0xff;
                  if (keyIndex == 255) {
                     bytes[h] = (byte) outOffset;
                     // A pair moves down only after an earlier duplicate was dropped; e.g. input
                     // a,b,a,c moves c from offset 6 to offset 4.
                     if (uniqueCount < entryIndex) {
                        alternatingKeysAndValues[outOffset] = key;
                        alternatingKeysAndValues[outOffset ^ 1] = value;
                     }
                     uniqueCount++;
                  } else {
                     // A different key holds this slot, so probe the next one.
                     if (!key.equals(alternatingKeysAndValues[keyIndex])) {
                        h++;
                        continue;
                     }
                     // Same key again: the later value replaces the stored one, and a ChainedEntry
                     // keeps the key, new value and old value; entryIndex advances but uniqueCount
                     // does not.
                     int valueIndex = keyIndex ^ 1;
                     Object value2 = alternatingKeysAndValues[valueIndex];
                     Objects.requireNonNull(value2);
                     ChainedEntry entry = new ChainedEntry(key, value, value2);
                     alternatingKeysAndValues[valueIndex] = value;
                     table = entry;
                  }
                  entryIndex++;
                  break;
               }
            }
            // With no duplicates the slot array is the table; otherwise a triple of slot array,
            // distinct count and last duplicate entry goes to the step after the branches.
            if (uniqueCount == size) {
               table = bytes;
            } else {
               table = new Object[]{bytes, uniqueCount, table};
            }
         } else if (tableSize > 32768) {
            // Same build as the byte case, with int slots and -1 as the empty mark.
            int[] hashTable = new int[tableSize];
            Arrays.fill(hashTable, -1);
            int entryIndex = 0;
            int uniqueCount = 0;
            while (entryIndex < size) {
               int outOffset = uniqueCount + uniqueCount;
               int inOffset = entryIndex + entryIndex;
               Object key = alternatingKeysAndValues[inOffset];
               Objects.requireNonNull(key);
               Object value = alternatingKeysAndValues[inOffset ^ 1];
               Objects.requireNonNull(value);
               int h = HashMixer.smear(key.hashCode());
               while (true) {
                  h &= mask;
                  int keyIndex = hashTable[h];
                  if (keyIndex == -1) {
                     hashTable[h] = outOffset;
                     if (uniqueCount < entryIndex) {
                        alternatingKeysAndValues[outOffset] = key;
                        alternatingKeysAndValues[outOffset ^ 1] = value;
                     }
                     uniqueCount++;
                  } else {
                     if (!key.equals(alternatingKeysAndValues[keyIndex])) {
                        h++;
                        continue;
                     }
                     int valueIndex = keyIndex ^ 1;
                     Object value2 = alternatingKeysAndValues[valueIndex];
                     Objects.requireNonNull(value2);
                     ChainedEntry entry = new ChainedEntry(key, value, value2);
                     alternatingKeysAndValues[valueIndex] = value;
                     table = entry;
                  }
                  entryIndex++;
                  break;
               }
            }
            if (uniqueCount == size) {
               table = hashTable;
            } else {
               table = new Object[]{hashTable, uniqueCount, table};
            }
         } else {
            short[] shorts = new short[tableSize];
            Arrays.fill(shorts, (short) -1);
            int entryIndex = 0;
            int uniqueCount = 0;
            while (entryIndex < size) {
               int outOffset = uniqueCount + uniqueCount;
               int inOffset = entryIndex + entryIndex;
               Object key = alternatingKeysAndValues[inOffset];
               Objects.requireNonNull(key);
               Object value = alternatingKeysAndValues[inOffset ^ 1];
               Objects.requireNonNull(value);
               int h = HashMixer.smear(key.hashCode());
               while (true) {
                  h &= mask;
                  char keyIndex = (char) shorts[h];
                  if (keyIndex == '\uffff') {
                     shorts[h] = (short) outOffset;
                     if (uniqueCount < entryIndex) {
                        alternatingKeysAndValues[outOffset] = key;
                        alternatingKeysAndValues[outOffset ^ 1] = value;
                     }
                     uniqueCount++;
                  } else {
                     if (!key.equals(alternatingKeysAndValues[keyIndex])) {
                        h++;
                        continue;
                     }
                     int valueIndex = keyIndex ^ 1;
                     Object value2 = alternatingKeysAndValues[valueIndex];
                     Objects.requireNonNull(value2);
                     ChainedEntry entry = new ChainedEntry(key, value, value2);
                     alternatingKeysAndValues[valueIndex] = value;
                     table = entry;
                  }
                  entryIndex++;
                  break;
               }
            }
            if (uniqueCount != size) {
               table = new Object[]{shorts, uniqueCount, table};
            } else {
               table = shorts;
            }
         }
      }

      // Only the duplicate case yields an Object[]. Without a collisionHolder the recorded
      // duplicate is thrown; with one, it is handed over and the map uses the compacted pairs.
      if (table instanceof Object[]) {
         Object[] objs = (Object[]) table;
         ChainedEntry ex = (ChainedEntry) objs[2];
         if (collisionHolder == null) {
            throw ex.toException();
         }

         collisionHolder.chain = ex;
         table = objs[0];
         size = (Integer) objs[1];
         // Trims to exactly the distinct pairs: a,b,a,c gives size 3 and keeps the first 6 slots,
         // dropping the stale copy of c. Without duplicates the caller's array is kept as is.
         keysAndValues = Arrays.copyOf(alternatingKeysAndValues, size + size);
      }

      return new ImmutableKeyValueMap(table, keysAndValues, size);
   }

   @Override
   public final Object get(Object key) {
      Object value = null;
      if (key != null) {
         int size = this.size;
         Object[] kvs = this.alternatingKeysAndValues;
         if (size == 1) {
            Object k = kvs[0];
            Objects.requireNonNull(k);
            if (k.equals(key)) {
               value = kvs[1];
               Objects.requireNonNull(value);
            }
         } else {
            Object table = this.table;
            if (table == null) {
               return null;
            }

            if (table instanceof byte[]) {
               byte[] bytes = (byte[])table;
               int mask = bytes.length - 1;
               int index = HashMixer.smear(key.hashCode());

               while(true) {
                  index &= mask;
                  int keyIndex = bytes[index] & 255;
                  // An empty slot ends the probe: the key is absent and value is still null.
                  if (keyIndex == 255) {
                     return value;
                  }

                  if (key.equals(kvs[keyIndex])) {
                     value = kvs[keyIndex ^ 1];
                     return value;
                  }

                  ++index;
               }
            }

            if (table instanceof short[]) {
               short[] shorts = (short[])table;
               int mask = shorts.length - 1;
               int index = HashMixer.smear(key.hashCode());

               while(true) {
                  index &= mask;
                  char keyIndex = (char)shorts[index];
                  if (keyIndex == '\uffff') {
                     return value;
                  }

                  if (key.equals(kvs[keyIndex])) {
                     value = kvs[keyIndex ^ 1];
                     return value;
                  }

                  ++index;
               }
            }

            // Neither byte nor short, so the table was built with int slots.
            int[] ints = (int[])table;
            int mask = ints.length - 1;
            int index = HashMixer.smear(key.hashCode());

            while(true) {
               index &= mask;
               int keyIndex = ints[index];
               if (keyIndex == -1) {
                  return value;
               }

               if (key.equals(kvs[keyIndex])) {
                  value = kvs[keyIndex ^ 1];
                  return value;
               }

               ++index;
            }
         }
      }

      return value;
   }

    @Override
    public final int size() {
    return size;
    }

}
