package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An ordered store of entries, the one a Holder keeps (Holder.store). No file holds the class.
 * Reading from its one caller, MenuItemClickListener.call, which puts an entry just after a
 * position (insert(entry, position + 1, false)): insert places the entry at that index, or at the
 * end when the store is shorter; the flag set replaces the entry already at that index instead.
 * The store is used from a Callable, so its list is synchronized.
 */
public final class EntryStore {
    private final List<Entry> entries = Collections.synchronizedList(new ArrayList<>());

    public void insert(Entry entry, int index, boolean replace) {
        synchronized (entries) {
            int size = entries.size();
            int at = Math.max(0, Math.min(index, size));
            if (replace && at < size) {
                entries.set(at, entry);
            } else {
                entries.add(at, entry);
            }
        }
    }

    public List<Entry> getEntries() {
        synchronized (entries) {
            return new ArrayList<>(entries);
        }
    }

    public int size() {
        return entries.size();
    }
}
