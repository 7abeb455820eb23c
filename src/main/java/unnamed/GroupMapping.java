/*
 * Maps a fixed list of table ids to table names for one Room invalidation observer. When given the
 * set of invalidated ids, it passes on only the names of its own tables that changed. The id and
 * name arrays are parallel: channelIds[i] and names[i] describe the same table.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import androidx.room.InvalidationTracker;

public final class GroupMapping {
	public final InvalidationTracker.Observer layout;
	public final int[] channelIds;
	public final String[] names;
	public final Set nameSet;

	public GroupMapping(InvalidationTracker.Observer layout, int[] channelIds, String[] names) {
		this.layout = layout;
		this.channelIds = channelIds;
		this.names = names;
		// Parallel arrays are required; a length mismatch stops construction.
		if (channelIds.length != names.length) {
			Logger2.fail("Check failed.");
			throw null;
		}
		Set singleton;
		// The first name is cached as a one-element set so the single-table case can pass it on
		// without building a new set.
		boolean empty = names.length == 0;
		if (empty) {
			singleton = Collections.emptySet();
		} else {
			singleton = Collections.singleton(names[0]);
		}
		this.nameSet = singleton;
	}

	/**
	 * Tells the observer which of its tables are among the invalidated table ids, by name; an
	 * observer none of whose tables changed is not called.
	 */
	public void notifyByTableIds(Set invalidatedIds) {
		Set invalidated;
		if (channelIds.length == 0) {
			invalidated = Collections.emptySet();
		} else if (channelIds.length == 1) {
			// With one table the cached set is reused. The ints are autoboxed, so invalidatedIds
			// must hold Integer values.
			invalidated = invalidatedIds.contains(channelIds[0]) ? nameSet : Collections.emptySet();
		} else {
			// Example: ids {3, 7}, names {"a", "b"}, invalidated {7} gives {"b"}.
			invalidated = new HashSet();
			for (int i = 0; i < channelIds.length; i++) {
				if (invalidatedIds.contains(channelIds[i])) {
					invalidated.add(names[i]);
				}
			}
		}
		// Skipping empty results keeps observers from being called for changes to tables they do
		// not watch.
		if (!invalidated.isEmpty()) {
			layout.onInvalidated(invalidated);
		}
	}
}
