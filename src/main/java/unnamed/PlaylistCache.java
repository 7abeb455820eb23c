/*
 * Holds the stored rows of one playlist in lazily built maps and lets callers take matching rows
 * out of them. The constructor picks one of two layouts by mode, and the default layout also
 * starts a background job on the IO dispatcher. Every lookup removes the key's whole bucket from
 * its map and returns it as a list, so the same key is not matched twice unless a bucket is stored
 * back. Buckets hold either a lone row or an ArrayList, as addEntry builds them. The
 * removeFromIndexes overloads store back what is left of a bucket after the given row is dropped,
 * when more than one row shared the key.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.collection.MutableLongObjectMap;
import androidx.collection.LongSet;
import androidx.collection.LongSetKt;
import androidx.collection.MutableLongSet;
import androidx.collection.MutableScatterMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin._Assertions;
import kotlinx.coroutines.Dispatchers;

/**
 * The lookup state of a playlist sync: the stored rows (playlist) indexed lazily by url, stream
 * key, stalker id and name (mode 0, PlaylistSyncer), or by id and category (mode 2, SeriesSyncer).
 * The billing connection and the audio sink builder that the shrinker had merged into it are
 * BillingConnection and AudioOutputSinkBuilder.
 */
public final class PlaylistCache {
   /**
    * Playlist type, tested with instanceof by the lookups to choose which map and which key to
    * use.
    */
   public final Object source;
   public Object playlist;
   /**
    * In mode 2 a MutableLongSet of entry ids. In the default mode a LazyValue whose map is keyed
    * by name and read by getEntries.
    */
   public Object cache;
   /**
    * Mode 2: a lazy MutableIntObjectMap keyed by xcId. Default mode: a lazy MutableScatterMap
    * keyed by url. The casts in the methods that read it depend on which constructor branch ran.
    */
   public Object intIndex;
   /**
    * Default mode: a lazy MutableIntObjectMap keyed by the number that lookupIndex derives.
    */
   public Object longIndex;
   /**
    * Mode 2: a lazy MutableScatterMap keyed by name. Default mode: a lazy MutableLongObjectMap
    * keyed by stalkerId.
    */
   public Object stringIndex;
   /**
    * Gates the name-keyed bucket in both removeFromIndexes overloads. While it is false and no
    * bucket is passed in, that map is neither read nor written.
    */
   public boolean initialized;

   /**
    * Mode 2 gives one layout and any other mode value gives the default layout. No map is filled
    * here, because each index is a LazyValue that runs its grouper or indexer (selector 0 to 3) on
    * first getValue.
    */
   public PlaylistCache(CacheKey3 type, List entries, int mode) {
      switch (mode) {
         case 2:
            this.source = type;
            this.playlist = entries;
            MutableLongSet ids;
            // Only IdPlaylistType playlists collect ids, sized to the entry count. Duplicate ids
            // collapse in the set, and other types get an empty set.
            if (type instanceof IdPlaylistType) {
               ids = new MutableLongSet(entries.size());
               Iterator iterator = entries.iterator();

               while(iterator.hasNext()) {
                  StalkerResponseAlt entry = (StalkerResponseAlt)iterator.next();
                  ids.add(entry.id);
               }
            } else {
               LongSet empty = LongSetKt.emptyLongSet();
               ids = new MutableLongSet();
            }

            this.cache = ids;
            PlaylistGrouper2 grouper = new PlaylistGrouper2(this, 0);
            boolean debugEnabled = _Assertions.ENABLED;
            this.intIndex = LazyFactory.create(3, grouper);
            this.longIndex = LazyFactory.create(3, new PlaylistGrouper2(this, 1));
            this.stringIndex = LazyFactory.create(3, new PlaylistGrouper2(this, 2));
            break;
         default:
            this.source = type;
            this.playlist = entries;
            PlaylistIndexer indexer = new PlaylistIndexer(this, 0);
            boolean flag = _Assertions.ENABLED;
            this.intIndex = LazyFactory.create(3, indexer);
            this.longIndex = LazyFactory.create(3, new PlaylistIndexer(this, 1));
            this.stringIndex = LazyFactory.create(3, new PlaylistIndexer(this, 2));
            this.cache = LazyFactory.create(3, new PlaylistIndexer(this, 3));
            AppScope scope = AppContext.getScope();
            Dispatchers dispatcher = Dispatchers.INSTANCE;
            // The job runs on Dispatchers.IO in the app scope, and the constructor returns without
            // waiting for it.
            CoroutineLauncher.launch(scope, Dispatchers.getIO(), 0, new CacheFileSync(2, null), 2);
      }

   }

   /**
    * Uses xcId when it is present. Otherwise it parses the url's last path segment cut before the
    * '.', so a url ending in "/1234.ts" yields 1234. A segment that is not a number gives -1, so
    * -1 is the key for every channel that has neither form.
    */
   public static int lookupIndex(Channel2 ch) {
      Integer xcId = ch.xcId;
      if (xcId != null) {
         return xcId;
      } else {
         String url = ch.url;
         Integer parsed = NumberParser.parseIntOrNull(TextUtils2.substringBefore(TextUtils2.substringAfterLast(url, '/', url), '.'));
         return parsed != null ? parsed : -1;
      }
   }

   /**
    * Same derivation as the Channel2 overload: xcId first, then the number in the url's last
    * segment, else -1.
    */
   public static int lookupIndex(ChannelForUpdating ch) {
      Integer xcId = ch.xcId;
      if (xcId != null) {
         return xcId;
      } else {
         String url = ch.url;
         Integer parsed = NumberParser.parseIntOrNull(TextUtils2.substringBefore(TextUtils2.substringAfterLast(url, '/', url), '.'));
         return parsed != null ? parsed : -1;
      }
   }

   /**
    * Grows the bucket for the entry's name in three stages. A missing key stores the entry itself,
    * a lone entry becomes a two-element ArrayList, and an existing ArrayList is appended to. For
    * example, adding A, B and C under "News" ends as [A, B, C]. A value of any other type is left
    * as it is, and the new entry is not stored.
    */
   public static final void addEntry(MutableScatterMap map, StalkerResponseAlt entry) {
      String key = entry.name;
      Object existing = map.get(key);
      if (existing == null) {
         map.set(key, entry);
      } else if (existing instanceof StalkerResponseAlt) {
         map.set(key, ListUtils.arrayListOf(new StalkerResponseAlt[]{(StalkerResponseAlt)existing, entry}));
      } else {
         ArrayList list = null;
         if (existing instanceof ArrayList) {
            list = (ArrayList)existing;
         }

         if (list != null) {
            list.add(entry);
         }
      }

   }

   /**
    * Same three-stage bucket growth as the StalkerResponseAlt overload, keyed by the channel's
    * name.
    */
   public static final void addEntry(MutableScatterMap map, ChannelForUpdating ch) {
      String key = ch.name;
      Object existing = map.get(key);
      if (existing == null) {
         map.set(key, ch);
      } else if (existing instanceof ChannelForUpdating) {
         map.set(key, ListUtils.arrayListOf(new ChannelForUpdating[]{(ChannelForUpdating)existing, ch}));
      } else {
         ArrayList list = null;
         if (existing instanceof ArrayList) {
            list = (ArrayList)existing;
         }

         if (list != null) {
            list.add(ch);
         }
      }

   }

   /**
    * Default-mode lookup by name in the map held in cache. The bucket is removed, a lone
    * ChannelForUpdating is wrapped as a one-element list, and a missing key returns null.
    */
   public List getEntries(Object item) {
      String name;
      if (item instanceof Channel2) {
         name = ((Channel2)item).name;
      } else {
         name = ((ChannelForUpdating)item).name;
      }

      Object removed = ((MutableScatterMap)((LazyValue)this.cache).getValue()).remove(name);
      if (removed != null) {
         if (removed instanceof ChannelForUpdating) {
            return Collections.singletonList(removed);
         }

         if (removed instanceof List) {
            return (List)removed;
         }
      }

      return null;
   }

   /**
    * Mode-2 lookup by xcId, for XcPlaylist types only. Other types are reported and give null. An
    * item without an xcId also gives null, and the map is not touched.
    */
   public List getEntriesByIndex(Object item) {
      CacheKey3 type = (CacheKey3)this.source;
      if (type instanceof XcPlaylist) {
         Number xcId;
         if (item instanceof Series3) {
            xcId = ((Series3)item).xcId;
         } else {
            xcId = ((StalkerResponseAlt)item).xcId;
         }

         if (xcId != null) {
            int index = xcId.intValue();
            Object removed = ((MutableIntObjectMap)((LazyValue)this.intIndex).getValue()).remove(index);
            if (removed != null) {
               if (removed instanceof StalkerResponseAlt) {
                  return Collections.singletonList(removed);
               }

               if (removed instanceof List) {
                  return (List)removed;
               }
            }
         }

         return null;
      } else {
         ErrorHandler.reportUnhandled(type, "Unhandled playlist type: ");
         return null;
      }
   }

   /**
    * Passing a non-null bucket skips the lookup, which already removed it from its map. A bucket
    * with a single row stays removed. A bucket of two or more is written back under the entry's
    * xcId without the rows whose id equals entry.id. For example, [A(id 1), B(id 2)] with entry A
    * becomes [B].
    */
   public void removeFromIndexes(StalkerResponseAlt entry, List entries, List playlistEntries) {
      if (entries == null) {
         entries = this.getEntriesByIndex(entry);
      }

      // The id filter below compares on id, so every row sharing entry.id is dropped, not just the
      // entry itself.
      if (entries != null && entries.size() > 1 && (CacheKey3)this.source instanceof XcPlaylist) {
         MutableIntObjectMap indexMap = (MutableIntObjectMap)((LazyValue)this.intIndex).getValue();
         int index = entry.xcId;
         ArrayList remaining = new ArrayList();
         Iterator iterator = entries.iterator();

         while(iterator.hasNext()) {
            Object next = iterator.next();
            if (((StalkerResponseAlt)next).id != entry.id) {
               remaining.add(next);
            }
         }

         indexMap.set(index, remaining);
      }

      // When the caller passes no name bucket, it is fetched (and removed) only after
      // initialization.
      if (playlistEntries == null) {
         if (this.initialized) {
            playlistEntries = this.getStringEntries(entry);
         } else {
            playlistEntries = null;
         }
      }

      // Same pruning as above, now for the name-keyed map, using the name as the key.
      if (playlistEntries != null && playlistEntries.size() > 1) {
         MutableScatterMap nameMap = (MutableScatterMap)((LazyValue)this.stringIndex).getValue();
         String name = entry.name;
         ArrayList remaining = new ArrayList();
         Iterator iterator = playlistEntries.iterator();

         while(iterator.hasNext()) {
            Object next = iterator.next();
            if (((StalkerResponseAlt)next).id != entry.id) {
               remaining.add(next);
            }
         }

         nameMap.set(name, remaining);
      }

   }

   /**
    * Mode-2 lookup by name in stringIndex, with the same remove-and-wrap result as the other
    * lookups.
    */
   public List getStringEntries(Object item) {
      String name;
      if (item instanceof Series3) {
         name = ((Series3)item).name;
      } else {
         name = ((StalkerResponseAlt)item).name;
      }

      Object removed = ((MutableScatterMap)((LazyValue)this.stringIndex).getValue()).remove(name);
      if (removed != null) {
         if (removed instanceof StalkerResponseAlt) {
            return Collections.singletonList(removed);
         }

         if (removed instanceof List) {
            return (List)removed;
         }
      }

      return null;
   }

   /**
    * The map and the key depend on the playlist type. Playlist2 uses the url in intIndex,
    * XcPlaylist uses lookupIndex in longIndex, and IdPlaylistType uses stalkerId in stringIndex.
    * Any other type is reported and gives null, and so does a missing stalkerId.
    */
   public List findEntries(Object item) {
      CacheKey3 type = (CacheKey3)this.source;
      if (type instanceof Playlist2) {
         String url;
         if (item instanceof Channel2) {
            url = ((Channel2)item).url;
         } else {
            url = ((ChannelForUpdating)item).url;
         }

         Object removed = ((MutableScatterMap)((LazyValue)this.intIndex).getValue()).remove(url);
         if (removed != null) {
            if (removed instanceof ChannelForUpdating) {
               return Collections.singletonList(removed);
            }

            if (removed instanceof List) {
               return (List)removed;
            }
         }
      } else if (type instanceof XcPlaylist) {
         int index;
         if (item instanceof Channel2) {
            index = lookupIndex((Channel2)item);
         } else {
            index = lookupIndex((ChannelForUpdating)item);
         }

         Object removed = ((MutableIntObjectMap)((LazyValue)this.longIndex).getValue()).remove(index);
         if (removed != null) {
            if (removed instanceof ChannelForUpdating) {
               return Collections.singletonList(removed);
            }

            if (removed instanceof List) {
               return (List)removed;
            }
         }
      } else {
         if (!(type instanceof IdPlaylistType)) {
            ErrorHandler.reportUnhandled(type, "Unhandled playlist type: ");
            return null;
         }

         Number stalkerId;
         if (item instanceof Channel2) {
            stalkerId = ((Channel2)item).stalkerId;
         } else {
            stalkerId = ((ChannelForUpdating)item).stalkerId;
         }

         if (stalkerId != null) {
            long key = stalkerId.longValue();
            MutableLongObjectMap map = (MutableLongObjectMap)((LazyValue)this.stringIndex).getValue();
            // Open-addressing lookup of the key, removing its slot when found
            int hash = (int)(key >>> 32 ^ key) * -862048943;
            // lowHash, the low 7 bits of the spread hash, is what the metadata bytes are compared
            // with, and the higher bits pick the first probe position. _capacity serves directly
            // as the mask here.
            int spread = hash ^ hash << 16;
            int lowHash = spread & 0x7f;
            int mask = map._capacity;
            int probe = spread >>> 7 & mask;
            int probeOffset = 0;

            while(true) {
               long[] metadata = map.metadata;
               // Reads the 8 metadata bytes that start at probe, taking bytes from the next word
               // when probe is not aligned. When shift is 0, the "& -(long)shift >> 63" term
               // clears that part, because a Java shift by 64 would leave the word unchanged.
               int word = probe >> 3;
               int shift = (probe & 7) << 3;
               long low = metadata[word] >>> shift;
               long group = metadata[word + 1] << 64 - shift & -(long)shift >> 63 | low;
               long candidates = lowHash * 72340172838076673L ^ group;
               long matches = ~candidates & candidates - 72340172838076673L & 0x8080808080808080L;

               while(true) {
                  int slot;
                  if (matches != 0L) {
                     // A set byte marks a candidate slot whose full key still has to be compared.
                     // A false candidate clears the lowest match bit and tries the next one.
                     slot = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
                     if (map.keys[slot] != key) {
                        matches &= matches - 1L;
                        continue;
                     }
                  } else {
                     // A group with no candidate either ends the search (slot -1) or moves on by a
                     // growing step of 8, 16, 24 slots, wrapped by the mask.
                     if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        probe = probe + probeOffset & mask;
                        break;
                     }

                     slot = -1;
                  }

                  Object removed;
                  if (slot >= 0) {
                     // Removal updates the map by hand. The slot's metadata byte is rewritten at
                     // its own position and at its copy at ((slot - 7) & capacity) + (capacity &
                     // 7), so group reads that wrap past the end see the same byte, and the value
                     // is cleared.
                     map._size--;
                     long[] slotMetadata = map.metadata;
                     int capacity = map._capacity;
                     int slotWord = slot >> 3;
                     int slotShift = (slot & 7) << 3;
                     slotMetadata[(slot - 7 & capacity) + (capacity & 7) >> 3] = slotMetadata[slotWord] = slotMetadata[slotWord]
                             & ~(255L << slotShift) | 254L << slotShift;
                     Object[] values = map.values;
                     removed = values[slot];
                     values[slot] = null;
                  } else {
                     removed = null;
                  }

                  if (removed != null) {
                     if (removed instanceof ChannelForUpdating) {
                        return Collections.singletonList(removed);
                     }

                     if (removed instanceof List) {
                        return (List)removed;
                     }
                  }

                  return null;
               }
            }
         }
      }

      return null;
   }

   /**
    * Works like the mode-2 overload but filters on channelId and writes the remainder back under
    * the same key the lookup used: url, lookupIndex or stalkerId. A channel with a null stalkerId
    * in an IdPlaylistType playlist writes nothing back.
    */
   public void removeFromIndexes(ChannelForUpdating ch, List entries, List uniqueEntries) {
      if (entries == null) {
         entries = this.findEntries(ch);
      }

      if (entries != null && entries.size() > 1) {
         ArrayList remaining = new ArrayList();
         Iterator iterator = entries.iterator();

         while(iterator.hasNext()) {
            Object next = iterator.next();
            if (((ChannelForUpdating)next).channelId != ch.channelId) {
               remaining.add(next);
            }
         }

         CacheKey3 type = (CacheKey3)this.source;
         if (type instanceof Playlist2) {
            ((MutableScatterMap)((LazyValue)this.intIndex).getValue()).set(ch.url, remaining);
         } else if (type instanceof XcPlaylist) {
            ((MutableIntObjectMap)((LazyValue)this.longIndex).getValue()).set(lookupIndex(ch), remaining);
         } else if (type instanceof IdPlaylistType) {
            Number stalkerId = ch.stalkerId;
            if (stalkerId != null) {
               long key = stalkerId.longValue();
               ((MutableLongObjectMap)((LazyValue)this.stringIndex).getValue()).set(key, remaining);
            }
         }
      }

      if (uniqueEntries == null) {
         if (this.initialized) {
            uniqueEntries = this.getEntries(ch);
         } else {
            uniqueEntries = null;
         }
      }

      // Name-keyed pruning in the default layout's cache map, again only for buckets of two or
      // more.
      if (uniqueEntries != null && uniqueEntries.size() > 1) {
         MutableScatterMap nameMap = (MutableScatterMap)((LazyValue)this.cache).getValue();
         String name = ch.name;
         ArrayList remaining = new ArrayList();
         Iterator iterator = uniqueEntries.iterator();

         while(iterator.hasNext()) {
            Object next = iterator.next();
            if (((ChannelForUpdating)next).channelId != ch.channelId) {
               remaining.add(next);
            }
         }

         nameMap.set(name, remaining);
      }

   }
}
