/*
 * Holds an immutable map as a flat array of alternating keys and values, plus a hash index of
 * positions into that array. fromEntryArray rejects null keys and values and builds the index. It
 * drops later duplicates by overwriting the earlier value in place, and it picks the narrowest
 * index type that fits the table size. get probes that index with the same spread hash and linear
 * probing. Empty and single-entry maps have no index: get handles one entry by comparing
 * entries[0] directly. The entries array passed in is reused and may be rewritten, so the caller
 * must not rely on its contents afterwards.
 */
package unnamed;

import java.util.Objects;

import java.util.Arrays;

public final class RegularImmutableMap extends BaseImmutableMap {
   public static final RegularImmutableMap EMPTY = new RegularImmutableMap(null, new Object[0], 0);
   /**
    * Null, byte[], short[] or int[]. Each slot holds the even position of a key in
    * alternatingEntries, or -1 (all bits set) for an empty slot.
    */
   public final transient Object table;
   /**
    * The key of entry i sits at 2*i and its value at 2*i+1.
    */
   public final transient Object[] alternatingEntries;
   public final transient int entryCount;

   public RegularImmutableMap(Object table, Object[] alternatingEntries, int entryCount) {
      this.table = table;
      this.alternatingEntries = alternatingEntries;
      this.entryCount = entryCount;
   }

   // Builds an open-addressing index over alternating key/value pairs. The index is a byte[],
   // short[] or int[] depending on the table size. A duplicate key keeps the later value and is
   // handed to the builder, or thrown when there is no builder.
   public static RegularImmutableMap fromEntryArray(int size, Object[] entries, MapBuilder builder) {
      Object[] resultEntries = entries;
      // A size of 0 returns the shared EMPTY instance and ignores entries.
      if(size == 0) {
         return EMPTY;
      }
      Object table = null;
      Object duplicate = null;
      // One entry needs no index, because get compares entries[0] directly when entryCount is 1.
      if(size == 1) {
         Objects.requireNonNull(entries[0]);
         Objects.requireNonNull(entries[1]);
         return new RegularImmutableMap(null, entries, 1);
      }
      MediaChecks.checkIndex(size, entries.length >> 1);
      int tableSize = Ids.tableSize(size);
      if(size == 1) {
         Objects.requireNonNull(entries[0]);
         Objects.requireNonNull(entries[1]);
      } else {
         // Using tableSize - 1 as a modulo only works if tableSize is a power of two.
         int mask = tableSize - 1;
         // Slots are read back with & 0xff, so 0 to 254 are positions and 255 (the filled -1)
         // means empty.
         if(tableSize <= 128) {
            byte[] byteTable = new byte[tableSize];
            Arrays.fill(byteTable, (byte)-1);
            int entry = 0;
            int kept = 0;
            // entry walks the input pairs, while kept counts distinct keys written so far. Example
            // with keys a, b, a: a goes to position 0 and b to position 2. The second a finds
            // position 0 and overwrites the value at 1. That leaves kept at 2 against a size of 3.
            while(entry < size) {
               int from = entry * 2;
               int to = kept * 2;
               Object key = entries[from];
               Objects.requireNonNull(key);
               // from is even, so from ^ 1 is from + 1, the value slot.
               Object value = entries[from ^ 1];
               Objects.requireNonNull(value);
               int bucket = CatchupUtils.spread(key.hashCode());
               while(true) {
                  // Masking again after ++bucket wraps the probe from the last slot back to slot
                  // 0.
                  bucket &= mask;
                  int index = byteTable[bucket] & 0xff;
                  if(index == 255) {
                     byteTable[bucket] = (byte)to;
                     // After a duplicate, later pairs slide down to close the gap. This works in
                     // place because to never exceeds from.
                     if(kept < entry) {
                        entries[to] = key;
                        entries[to ^ 1] = value;
                     }
                     ++kept;
                  } else {
                     if(!key.equals(entries[index])) {
                        ++bucket;
                        continue;
                     }
                     int valueIndex = index ^ 1;
                     Object previous = entries[valueIndex];
                     Objects.requireNonNull(previous);
                     // Each new duplicate replaces the one before, so only the last duplicate
                     // found is reported.
                     duplicate = new ImmutableMapEntry(key, value, previous);
                     entries[valueIndex] = value;
                  }
                  ++entry;
                  break;
               }
            }
            // A bare array means no duplicates. Otherwise an Object[] carries the index, the kept
            // count and the duplicate.
            if(kept == size) {
               table = byteTable;
            } else {
               table = new Object[]{byteTable, kept, duplicate};
            }
         } else if(tableSize > 32768) {
            int[] intTable = new int[tableSize];
            Arrays.fill(intTable, -1);
            int entry = 0;
            int kept = 0;
            while(entry < size) {
               int from = entry * 2;
               int to = kept * 2;
               Object key = entries[from];
               Objects.requireNonNull(key);
               Object value = entries[from ^ 1];
               Objects.requireNonNull(value);
               int bucket = CatchupUtils.spread(key.hashCode());
               while(true) {
                  bucket &= mask;
                  int index = intTable[bucket];
                  if(index == -1) {
                     intTable[bucket] = to;
                     if(kept < entry) {
                        entries[to] = key;
                        entries[to ^ 1] = value;
                     }
                     ++kept;
                  } else {
                     if(!key.equals(entries[index])) {
                        ++bucket;
                        continue;
                     }
                     int valueIndex = index ^ 1;
                     Object previous = entries[valueIndex];
                     Objects.requireNonNull(previous);
                     duplicate = new ImmutableMapEntry(key, value, previous);
                     entries[valueIndex] = value;
                  }
                  ++entry;
                  break;
               }
            }
            if(kept == size) {
               table = intTable;
            } else {
               table = new Object[]{intTable, kept, duplicate};
            }
         } else {
            short[] shortTable = new short[tableSize];
            Arrays.fill(shortTable, (short)-1);
            int entry = 0;
            int kept = 0;
            while(entry < size) {
               int from = entry * 2;
               int to = kept * 2;
               Object key = entries[from];
               Objects.requireNonNull(key);
               Object value = entries[from ^ 1];
               Objects.requireNonNull(value);
               int bucket = CatchupUtils.spread(key.hashCode());
               while(true) {
                  bucket &= mask;
                  // Read as unsigned with & 0xffff, so 65535 is the empty marker.
                  int index = shortTable[bucket] & 0xffff;
                  if(index == 65535) {
                     shortTable[bucket] = (short)to;
                     if(kept < entry) {
                        entries[to] = key;
                        entries[to ^ 1] = value;
                     }
                     ++kept;
                  } else {
                     if(!key.equals(entries[index])) {
                        ++bucket;
                        continue;
                     }
                     int valueIndex = index ^ 1;
                     Object previous = entries[valueIndex];
                     Objects.requireNonNull(previous);
                     duplicate = new ImmutableMapEntry(key, value, previous);
                     entries[valueIndex] = value;
                  }
                  ++entry;
                  break;
               }
            }
            if(kept != size) {
               table = new Object[]{shortTable, kept, duplicate};
            } else {
               table = shortTable;
            }
         }
      }

      // An Object[] result holds {index table, kept entry count, duplicate entry}.
      if(table instanceof Object[]) {
         Object[] withDuplicate = (Object[])table;
         ImmutableMapEntry duplicateEntry = (ImmutableMapEntry)withDuplicate[2];
         if(builder == null) {
            // With no builder to record it, any duplicate key fails the whole build.
            throw duplicateEntry.duplicateKeyException();
         }
         // The builder records the duplicate. The map then shrinks to kept entries, and the copy
         // to 2 * kept cuts off the stale pairs left at the end after compaction.
         builder.duplicateKey = duplicateEntry;
         table = withDuplicate[0];
         size = (Integer)withDuplicate[1];
         resultEntries = Arrays.copyOf(entries, size * 2);
      }

      return new RegularImmutableMap(table, resultEntries, size);
   }

   @Override
   public final Object get(Object key) {
      // A null key returns null instead of throwing, since no null key can be stored.
      if(key == null) {
         return null;
      }
      Object[] entries = this.alternatingEntries;
      // With one entry the table is null, so this check must come before the null-table check.
      if(this.entryCount == 1) {
         Object onlyKey = entries[0];
         Objects.requireNonNull(onlyKey);
         if(onlyKey.equals(key)) {
            Object value = entries[1];
            Objects.requireNonNull(value);
            return value;
         }
         return null;
      }

      Object hashTable = this.table;
      // Here a null table means the map has no entries.
      if(hashTable == null) {
         return null;
      }
      // The array type chosen at build time decides how a slot is decoded. The probe order matches
      // the build, so a present key is found before the first empty slot.
      if(hashTable instanceof byte[]) {
         byte[] byteTable = (byte[])hashTable;
         int mask = byteTable.length - 1;
         int bucket = CatchupUtils.spread(key.hashCode());
         while(true) {
            bucket &= mask;
            int index = byteTable[bucket] & 0xff;
            if(index == 255) {
               return null;
            }
            if(key.equals(entries[index])) {
               return entries[index ^ 1];
            }
            ++bucket;
         }
      }
      if(hashTable instanceof short[]) {
         short[] shortTable = (short[])hashTable;
         int mask = shortTable.length - 1;
         int bucket = CatchupUtils.spread(key.hashCode());
         while(true) {
            bucket &= mask;
            int index = shortTable[bucket] & 0xffff;
            if(index == 65535) {
               return null;
            }
            if(key.equals(entries[index])) {
               return entries[index ^ 1];
            }
            ++bucket;
         }
      }
      // The only remaining type is int[], which uses -1 directly as the empty marker.
      int[] intTable = (int[])hashTable;
      int mask = intTable.length - 1;
      int bucket = CatchupUtils.spread(key.hashCode());
      while(true) {
         bucket &= mask;
         int index = intTable[bucket];
         if(index == -1) {
            return null;
         }
         if(key.equals(entries[index])) {
            return entries[index ^ 1];
         }
         ++bucket;
      }
   }

   @Override
   public final int size() {
      // Counts distinct keys after duplicates have been removed.
      return this.entryCount;
   }
}
