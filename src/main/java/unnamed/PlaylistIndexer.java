/*
 * Builds lookup tables over a PlaylistCache's channel list and returns one from getData, with the
 * integer kind given at construction choosing which table. Kinds 0, 1 and 2 each walk
 * state.playlist once and group channels by URL, by the int from PlaylistCache.lookupIndex, or by
 * stalker id, storing a lone channel directly and two or more as a list. Any other kind marks the
 * cache initialized, reads one of the cache's lazy indexes according to the source's type, and
 * passes every channel in it to PlaylistCache.addEntry to fill a new scatter map. Nothing is kept
 * between calls, so each getData call rebuilds its result.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.collection.MutableLongObjectMap;
import androidx.collection.MutableScatterMap;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistIndexer implements ObjectProvider {

    /**
     * Cache whose playlist is grouped; the default branch of getData also sets its initialized
     * flag and reads its lazy indexes.
     */
    public final PlaylistCache state;
    /**
     * Selects the getData branch: 0, 1 and 2 build keyed groupings, and any other value builds the
     * entry index from the source-matched index.
     */
    public final int kind;

    public PlaylistIndexer(PlaylistCache cache, int kind) {
        this.kind = kind;
        this.state = cache;
    }

    @Override
    public final Object getData() {
        PlaylistCache state;
        switch (kind) {
            case 1:
            // groups the channels by their computed int key
            {
                state = this.state;
                List<ChannelForUpdating> items = (List<ChannelForUpdating>) state.playlist;

                // Sized to the playlist length, which is enough room for one key per channel.
                MutableIntObjectMap index = new MutableIntObjectMap(items.size());
                for (ChannelForUpdating item : items) {
                    int key = PlaylistCache.lookupIndex(item);
                    Object existing = index.get(key);
                    // A key's first channel is stored bare; e.g. channels A, B, C sharing a key go
                    // from A to [A, B] to [A, B, C].
                    if (existing == null) {
                        index.put(key, item);
                    } else {
                        // The second channel on a key replaces the bare entry with a list of both,
                        // keeping playlist order.
                        if (existing instanceof ChannelForUpdating) {
                            List<ChannelForUpdating> updated = ListUtils.arrayListOf(new ChannelForUpdating[]{
                                (ChannelForUpdating)existing, item});
                            index.put(key, updated);
                        } else {
                            // From the third channel on, the item is appended only when the stored
                            // value is an ArrayList; with any other stored value it is not
                            // recorded.
                            ArrayList<ChannelForUpdating> group = existing instanceof ArrayList ? (ArrayList<ChannelForUpdating>) existing : null;
                            if (group != null) {
                                group.add(item);
                            }
                        }
                    }
                }

                return index;
            }
            case 0:
            // groups the channels by URL
            {
                state = this.state;
                List<ChannelForUpdating> items = (List<ChannelForUpdating>) state.playlist;

                MutableScatterMap index = new MutableScatterMap(items.size());
                for (ChannelForUpdating item : items) {
                    // Keys are compared by String equality, so channels with identical URLs share
                    // one entry.
                    String key = item.url;
                    Object existing = index.get(key);
                    if (existing == null) {
                        index.put(key, item);
                    } else {
                        if (existing instanceof ChannelForUpdating) {
                            List<ChannelForUpdating> updated = ListUtils.arrayListOf(new ChannelForUpdating[]{
                                (ChannelForUpdating)existing, item});
                            index.put(key, updated);
                        } else {
                            ArrayList<ChannelForUpdating> group = existing instanceof ArrayList ? (ArrayList<ChannelForUpdating>) existing : null;
                            if (group != null) {
                                group.add(item);
                            }
                        }
                    }
                }
                return index;
            }
            case 2:
            // groups the channels by stalker id, skipping those without one
            {
                state = this.state;
                List<ChannelForUpdating> items = (List<ChannelForUpdating>) state.playlist;

                MutableLongObjectMap index = new MutableLongObjectMap(items.size());
                for (ChannelForUpdating item : items) {
                    // The Long is unboxed when passed to the long-keyed map, so a null id has to
                    // be filtered out before any lookup.
                    Long key = item.stalkerId;
                    if (key != null) {
                        Object existing = index.get(key);
                        if (existing == null) {
                            index.put(key, item);
                        } else {
                            if (existing instanceof ChannelForUpdating) {
                                List<ChannelForUpdating> updated = ListUtils.arrayListOf(new ChannelForUpdating[]{
                                    (ChannelForUpdating)existing, item});
                                index.put(key, updated);
                            } else {
                                ArrayList<ChannelForUpdating> group = existing instanceof ArrayList ? (ArrayList<ChannelForUpdating>) existing : null;
                                if (group != null) {
                                    group.add(item);
                                }
                            }
                        }
                    }
                }
                return index;
            }
            default:
            // builds the playlist index from the index that matches the source type
            {
                state = this.state;
                // The flag is set before the source is checked, so it is true even when an unknown
                // source makes the result null.
                state.initialized = true;
                // The result is a new scatter map; which of the cache's indexes feeds it is chosen
                // by the source type below.
                MutableScatterMap index = new MutableScatterMap(((List) state.playlist).size());

                // The source type decides which index is read: URL for Playlist2, int key for
                // XcPlaylist, stalker id for IdPlaylistType.
                CacheKey3 source = (CacheKey3) state.source;
                if (source instanceof Playlist2) {
                    // The map's raw values and metadata arrays are walked directly rather than
                    // through its iteration methods.
                    MutableScatterMap itemGroups = (MutableScatterMap) ((LazyValue) state.intIndex).getValue();

                    Object[] values = itemGroups.values;
                    long[] control = itemGroups.metadata;
                    // The control array is scanned only up to its second-to-last word, so its
                    // final word is never read; with fewer than two words the loop is skipped and
                    // the empty index is returned.
                    final int lastGroup = control.length - 2;
                    if (lastGroup >= 0) {
                        // visit every occupied slot of the hash table, eight slots per control word
                        for (int group = 0; ; group++) {
                            // Each long holds one control byte per slot, lowest byte first.
                            long selection = control[group];
                            // For each byte the mask keeps the high bit only when the byte has its
                            // high bit set and its low bit clear; if all eight high bits survive,
                            // matching the same 0x8080808080808080 pattern written as a signed
                            // literal, no slot in the group is full and it is skipped.
                            if ((~selection << 7 & selection & 0x8080808080808080L) != -9187201950435737472L) {
                                // lim is 8 for every group before the last and 7 for the last:
                                // e.g. with lastGroup 3, group 1 gives ~(-2) = 1, which shifted
                                // right 31 is 0; group 3 gives ~0 = -1, which shifted is 1.
                                int lim = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < lim; slot++) {
                                    // A low byte below 128 has its high bit clear, which marks an
                                    // occupied slot.
                                    if ((selection & 0xFFL) < 128L) {
                                        // The slot index is group times eight plus slot, e.g.
                                        // group 2, slot 3 reads values[19].
                                        Object obj = values[(group << 3) + slot];
                                        // Values have the shape built by kinds 0 to 2: a bare
                                        // channel or a list of channels; any other value is
                                        // skipped.
                                        if (obj instanceof ChannelForUpdating) {
                                            PlaylistCache.addEntry(index, (ChannelForUpdating)obj);
                                        } else {
                                            Iterable<ChannelForUpdating> items2 = obj instanceof List ? (List<ChannelForUpdating>) obj : null;
                                            if (items2 != null) {
                                                for (ChannelForUpdating item : items2) {
                                                    PlaylistCache.addEntry(index, item);
                                                }
                                            }
                                        }
                                    }
                                    // Moves the next slot's control byte into the low position;
                                    // only the low byte is ever tested, so sign extension does not
                                    // matter.
                                    selection >>= 8;
                                }
                                // A lim other than 8 occurs only on the last group, so the scan
                                // ends there.
                                if (lim != 8) {
                                    return index;
                                }
                            }
                            // Reached when the last group held no full slot and was skipped before
                            // the lim check.
                            if (group == lastGroup) {
                                return index;
                            }
                        }
                    }
                } else if (source instanceof XcPlaylist) {
                    // Same scan as above, over the int-keyed map read from longIndex.
                    MutableIntObjectMap itemGroups2 = (MutableIntObjectMap) ((LazyValue) state.longIndex).getValue();

                    Object[] values2 = itemGroups2.values;
                    long[] control2 = itemGroups2.metadata;
                    final int lastGroup2 = control2.length - 2;
                    if (lastGroup2 >= 0) {
                        for (int group = 0; ; group++) {
                            long selection = control2[group];
                            if ((~selection << 7 & selection & 0x8080808080808080L) != -9187201950435737472L) {
                                int lim = 8 - (~(group - lastGroup2) >>> 31);
                                for (int slot = 0; slot < lim; slot++) {
                                    if ((selection & 0xFFL) < 128L) {
                                        Object obj = values2[(group << 3) + slot];
                                        if (obj instanceof ChannelForUpdating) {
                                            PlaylistCache.addEntry(index, (ChannelForUpdating)obj);
                                        } else {
                                            Iterable<ChannelForUpdating> items2 = obj instanceof List ? (List<ChannelForUpdating>) obj : null;
                                            if (items2 != null) {
                                                for (ChannelForUpdating item : items2) {
                                                    PlaylistCache.addEntry(index, item);
                                                }
                                            }
                                        }
                                    }
                                    selection >>= 8;
                                }
                                if (lim != 8) {
                                    return index;
                                }
                            }
                            if (group == lastGroup2) {
                                return index;
                            }
                        }
                    }
                } else if (source instanceof IdPlaylistType) {
                    // Same scan again, over the long-keyed map read from stringIndex.
                    MutableLongObjectMap itemGroups3 = (MutableLongObjectMap) ((LazyValue) state.stringIndex).getValue();

                    Object[] values3 = itemGroups3.values;
                    long[] control3 = itemGroups3.metadata;
                    final int lastGroup3 = control3.length - 2;
                    if (lastGroup3 >= 0) {
                        for (int group = 0; ; group++) {
                            long selection = control3[group];
                            if ((~selection << 7 & selection & 0x8080808080808080L) != -9187201950435737472L) {
                                int lim = 8 - (~(group - lastGroup3) >>> 31);
                                for (int slot = 0; slot < lim; slot++) {
                                    if ((selection & 0xFFL) < 128L) {
                                        Object obj = values3[(group << 3) + slot];
                                        if (obj instanceof ChannelForUpdating) {
                                            PlaylistCache.addEntry(index, (ChannelForUpdating)obj);
                                        } else {
                                            Iterable<ChannelForUpdating> items2 = obj instanceof List ? (List<ChannelForUpdating>) obj : null;
                                            if (items2 != null) {
                                                for (ChannelForUpdating item : items2) {
                                                    PlaylistCache.addEntry(index, item);
                                                }
                                            }
                                        }
                                    }
                                    selection >>= 8;
                                }
                                if (lim != 8) {
                                    return index;
                                }
                            }
                            if (group == lastGroup3) {
                                return index;
                            }
                        }
                    }
                } else {
                    // A source of none of the three types, null included, is reported and yields a
                    // null result.
                    Failures.report(source, "Unhandled playlist type: ");
                    index = null;
                }
                // Reached when a scan is skipped because its control array is too short, returning
                // the empty index, or with null from the unhandled branch.
                return index;
            }
        }
    }

}
