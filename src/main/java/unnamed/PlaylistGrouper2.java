/*
 * Builds lookup maps from the StalkerResponseAlt entries in a PlaylistCache's playlist, with kind,
 * fixed at construction, choosing the map. Kind 0 groups entries by xcId in an int-keyed map, and
 * kind 1 groups them by categoryId in first-seen order. Any other kind marks the cache initialized
 * and flattens the cache's int index into a scatter map through PlaylistCache.addEntry. The
 * playlist is read as a raw List and each element is cast to StalkerResponseAlt, so any other
 * element type throws ClassCastException.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.collection.MutableScatterMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

final public class PlaylistGrouper2 implements ObjectProvider {
    public final int kind;
    public final PlaylistCache source;

    public PlaylistGrouper2(PlaylistCache source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object getData() {
        int mode = this.kind;
        MutableScatterMap result = null;
        PlaylistCache cache = this.source;
        switch (mode) {
            case 0: {
                List list;
                // Keyed by the series' xcId (getEntriesByIndex looks it up there); entries without
                // one are left out. The first entry for an id is stored alone, and a second turns
                // the value into a two-element list. Later entries are appended only while the
                // stored value is an ArrayList.
                MutableIntObjectMap byId = new MutableIntObjectMap((list = (List) cache.playlist).size());
                for (StalkerResponseAlt entry : (List<StalkerResponseAlt>) list) {
                    Integer id = entry.xcId;
                    if (id != null) {
                        Object existing = byId.get(id);
                        if (existing == null) {
                            byId.put(id, entry);
                            continue;
                        }
                        // Playlist order sets the order inside a group: for entries A, B and C
                        // sharing id 7, the value goes A, then [A, B], then [A, B, C].
                        if (existing instanceof StalkerResponseAlt) {
                            byId.put(id,
                                    ListUtils.arrayListOf(new StalkerResponseAlt[]{(StalkerResponseAlt) existing, entry}));
                            continue;
                        }
                        ArrayList group;
                        if (existing instanceof ArrayList) {
                            group = (ArrayList) existing;
                        } else {
                            group = null;
                        }
                        if (group != null) {
                            group.add(entry);
                        }
                    }
                }
                return byId;
            }
            case 1: {
                List list;
                // Keyed by category id (SeriesSyncer's byCategory). LinkedHashMap keeps keys in
                // first-seen order. Each key maps to a list of its entries in playlist order.
                LinkedHashMap map = new LinkedHashMap<>((list = (List) cache.playlist).size());
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object entry = iterator.next();
                    // A null categoryId is a legal LinkedHashMap key, so entries without a
                    // category collect in one group under null.
                    Long key = ((StalkerResponseAlt) entry).categoryId;
                    Object group = map.get(key);
                    if (group == null) {
                        // Later entries with the same key find this group only through map.get, so
                        // newGroup has to leave the new list in map.
                        group = MapGroups.newGroup(map, key);
                    }
                    ((List) group).add(entry);
                }
                return map;
            }
            default: {
                // The flag is set before the source type is checked, so it is true even when the
                // method goes on to return null.
                cache.initialized = true;
                MutableScatterMap entries = new MutableScatterMap(((List) cache.playlist).size());
                CacheKey3 playlistSource = (CacheKey3) cache.source;
                if (playlistSource instanceof XcPlaylist) {
                    MutableIntObjectMap index = (MutableIntObjectMap) ((LazyValue) cache.intIndex).getValue();
                    Object[] values = index.values;
                    long[] control = index.metadata;
                    // Each long in metadata packs eight one-byte slot controls; lastGroup is the
                    // last word scanned, and a metadata array shorter than two words leaves
                    // nothing to scan.
                    int lastGroup = control.length - 2;
                    // Walk the occupied slots of the hash map, eight control bytes per group
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = control[group];
                            // The right-hand constant equals 0x8080808080808080; the test matches
                            // it only when every control byte in the word marks an empty or
                            // deleted slot, so words with no live slot skip the inner loop.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // For every word before lastGroup the shift yields 0 and all 8
                                // slots are read; at lastGroup, ~0 shifted right by 31 gives 1, so
                                // only 7 slots are read and the scan then stops.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A control byte below 128 (high bit clear) marks an occupied
                                    // slot; slot 3 of word 2, for example, reads values[19].
                                    if ((0xffL & slots) < 128L) {
                                        Object value = values[(group << 3) + slot];
                                        // Each index value is handled as either one entry or a
                                        // List of entries; a value of any other type adds nothing.
                                        if (value instanceof StalkerResponseAlt) {
                                            PlaylistCache.addEntry(entries, (StalkerResponseAlt) value);
                                        } else {
                                            Iterable iterable;
                                            if (value instanceof List) {
                                                iterable = (List) value;
                                            } else {
                                                iterable = null;
                                            }
                                            if (iterable != null) {
                                                for (StalkerResponseAlt entry : (Iterable<StalkerResponseAlt>) iterable) {
                                                    PlaylistCache.addEntry(entries, entry);
                                                }
                                            }
                                        }
                                    }
                                    // Shifting by 8 brings the next slot's control byte into the
                                    // low bits.
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            // This exit covers a final word with no occupied slot, which skips the
                            // inner loop and its break.
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    result = entries;
                } else {
                    // Any other source type is reported and the method returns null.
                    ErrorHandler.reportUnhandled(playlistSource, "Unhandled playlist type: ");
                }
                return result;
            }
        }
    }
}
