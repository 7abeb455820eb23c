/*
 * Builds lookup structures over a list of movies, chosen by kind: an index by url, an index by
 * xcId, a grouping by category, or, for any other kind, one merged map assembled from a cached
 * index picked by the playlist key's type. Kinds 0 and 1 store a lone movie bare and switch to a
 * list on the second hit, so readers must handle both shapes; the merge path does this while
 * walking the cached map's raw slot arrays. Each getData call builds a fresh structure from the
 * input's current items.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.collection.MutableScatterMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PlaylistGrouper implements ObjectProvider {
    /**
     * Fixed at construction; selects which structure getData builds, and every value other than 0,
     * 1 and 2 takes the merge path.
     */
    public final int kind;
    public final GroupInput input;

    public PlaylistGrouper(GroupInput groupInput, int i) {
        this.kind = i;
        this.input = groupInput;
    }

    @Override // unnamed.ObjectProvider
    public final Object getData() {
        int i = this.kind;
        GroupInput groupInput = this.input;
        switch (i) {
            case 0:
                // Capacity is the item count, the most distinct urls there can be.
                MutableScatterMap urlMap = new MutableScatterMap(groupInput.items.size());
                for (Movie movieSummary : (List<Movie>) groupInput.items) {
                    String url = movieSummary.url;
                    Object obj = urlMap.get(url);
                    // A repeated url turns the stored single movie into a two-element list, and
                    // later hits are appended when that list is an ArrayList; for urls a, a, b the
                    // map ends as a mapping to [m1, m2] and b to m3.
                    if (obj != null) {
                        if (obj instanceof Movie) {
                            urlMap.put(url, ArrayUtils2.toList(new Movie[]{(Movie) obj, movieSummary}));
                        } else {
                            ArrayList arrayList = obj instanceof ArrayList ? (ArrayList) obj : null;
                            if (arrayList != null) {
                                arrayList.add(movieSummary);
                            }
                        }
                    } else {
                        urlMap.put(url, movieSummary);
                    }
                }
                return urlMap;
            case 1:
                MutableIntObjectMap intMap = new MutableIntObjectMap(groupInput.items.size());
                Iterator it = groupInput.items.iterator();
                while (it.hasNext()) {
                    Movie movieSummary = (Movie) it.next();
                    // Movies without a stream id (xcId) are left out of this index
                    // entirely.
                    Integer parseIntOrNull = movieSummary.xcId;
                    if (parseIntOrNull != null) {
                        // Same single-then-list scheme as kind 0, keyed by the unboxed stream id.
                        Object obj = intMap.get(parseIntOrNull);
                        if (obj != null) {
                            if (obj instanceof Movie) {
                                intMap.put(parseIntOrNull, ArrayUtils2.toList(new Movie[]{(Movie) obj, movieSummary}));
                            } else {
                                ArrayList arrayList = obj instanceof ArrayList ? (ArrayList) obj : null;
                                if (arrayList != null) {
                                    arrayList.add(movieSummary);
                                }
                            }
                        } else {
                            intMap.put(parseIntOrNull, movieSummary);
                        }
                    }
                }
                return intMap;
            case 2:
                List list = groupInput.items;
                LinkedHashMap linkedHashMap = new LinkedHashMap(list.size());
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    // Unlike kinds 0 and 1, every value here is a list, even when it holds one
                    // movie. A movie without a category groups under a null key, which LinkedHashMap
                    // accepts. Keys keep the order in which each category first appears.
                    Long parseLongOrNull = ((Movie) next).categoryId;
                    Object obj2 = linkedHashMap.get(parseLongOrNull);
                    if (obj2 == null) {
                        // First sighting of a category: the helper supplies the list that the
                        // movie is then added to.
                        obj2 = HashUtils.putNewList(linkedHashMap, parseLongOrNull);
                    }
                    ((List) obj2).add(next);
                }
                return linkedHashMap;
            default:
                // Set before any work, so it is true even when the key type is unhandled and null
                // is returned.
                groupInput.built = true;
                MutableScatterMap arrayMap = new MutableScatterMap(groupInput.items.size());
                // The key's runtime type picks the source: a Playlist2 reads the cached
                // MutableScatterMap, and an XcPlaylist reads the cached MutableIntObjectMap.
                CacheKey3 cacheKey3 = (CacheKey3) groupInput.key;
                if (cacheKey3 instanceof Playlist2) {
                    MutableScatterMap arrayMap2 = (MutableScatterMap) ((LazyValue) groupInput.cachedMap).getValue();
                    // Walks the map's backing arrays directly: values holds the slots, and
                    // metadata packs one status byte per slot, eight per long.
                    Object[] objArr = arrayMap2.values;
                    long[] jArr = arrayMap2.metadata;
                    // The last word scanned is at metadata.length - 2; with fewer than two words
                    // there is nothing to read.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i2 = 0;
                        // Each metadata byte below 0x80 marks an occupied slot; scan them eight at a time.
                        while (true) {
                            long j = jArr[i2];
                            // Pre-check on all eight bytes at once: equality with the mask means
                            // every byte has its top bit set, so none is occupied and the word is
                            // skipped.
                            if ((~j << 7 & j & -9187201950435737472L) != -9187201950435737472L) {
                                // Eight bytes for every word but the last, which gets seven: for
                                // i2 < length the shifted term is 0, and for i2 == length it is 1.
                                int i3 = 8 - ((~(i2 - length)) >>> 31);
                                for (int i4 = 0; i4 < i3; i4++) {
                                    if ((j & 255) < 128) {
                                        // Slot index is the word number times eight plus the byte
                                        // position, e.g. word 2, byte 3 is slot 19.
                                        Object obj3 = objArr[(i2 << 3) + i4];
                                        // Each value is either a bare Movie or a List of them,
                                        // matching the two shapes the indexes store.
                                        if (obj3 instanceof Movie) {
                                            GroupInput.addMovie(arrayMap, (Movie) obj3);
                                        } else {
                                            List list2 = obj3 instanceof List ? (List) obj3 : null;
                                            if (list2 != null) {
                                                for (Movie movieSummary2 : (List<Movie>) list2) {
                                                    GroupInput.addMovie(arrayMap, movieSummary2);
                                                }
                                            }
                                        }
                                    }
                                    // Moves the next slot's status byte into the low eight bits.
                                    j >>= 8;
                                }
                                // Only the last word has fewer than eight bytes, so this ends the
                                // scan after it.
                                if (i3 != 8) {
                                    break;
                                }
                            }
                            // Also ends the scan when the pre-check skipped the last word.
                            if (i2 == length) {
                                break;
                            }
                            i2++;
                        }
                    }
                } else if (cacheKey3 instanceof XcPlaylist) {
                    // Same walk as above over the int-keyed map; its values have the same
                    // single-or-list shape.
                    MutableIntObjectMap intMap2 = (MutableIntObjectMap) ((LazyValue) groupInput.cachedIntMap).getValue();
                    Object[] objArr2 = intMap2.values;
                    long[] jArr2 = intMap2.metadata;
                    int length2 = jArr2.length - 2;
                    if (length2 >= 0) {
                        int i5 = 0;
                        while (true) {
                            long j2 = jArr2[i5];
                            if ((~j2 << 7 & j2 & -9187201950435737472L) != -9187201950435737472L) {
                                int i6 = 8 - ((~(i5 - length2)) >>> 31);
                                for (int i7 = 0; i7 < i6; i7++) {
                                    if ((j2 & 255) < 128) {
                                        Object obj4 = objArr2[(i5 << 3) + i7];
                                        if (obj4 instanceof Movie) {
                                            GroupInput.addMovie(arrayMap, (Movie) obj4);
                                        } else {
                                            List list3 = obj4 instanceof List ? (List) obj4 : null;
                                            if (list3 != null) {
                                                for (Movie movieSummary3 : (List<Movie>) list3) {
                                                    GroupInput.addMovie(arrayMap, movieSummary3);
                                                }
                                            }
                                        }
                                    }
                                    j2 >>= 8;
                                }
                                if (i6 != 8) {
                                    break;
                                }
                            }
                            if (i5 == length2) {
                                break;
                            }
                            i5++;
                        }
                    }
                } else {
                    // Any other key type is reported and yields null instead of a map.
                    ErrorHandler.reportUnhandled(cacheKey3, "Unhandled playlist type: ");
                    return null;
                }
                return arrayMap;
        }
    }
}
