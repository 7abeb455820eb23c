package unnamed;

import java.util.Collections;
import java.util.Set;

public final class GroupMapping {
	public final ChangeObserver layout;
	public final int[] channelIds;
	public final String[] names;
	public final Set nameSet;

	public GroupMapping(ChangeObserver layout, int[] channelIds, String[] names) {
		this.layout = layout;
		this.channelIds = channelIds;
		this.names = names;
		// Every channel id needs a matching name at the same index.
		if (channelIds.length != names.length) {
			Logger2.fail("Check failed.");
			throw null;
		}
		// nameSet holds only the first name, or is empty when there are no names.
		Set singleton;
		boolean empty = names.length == 0;
		if (empty) {
			singleton = EmptySets.INSTANCE;
		} else {
			singleton = Collections.singleton(names[0]);
		}
		this.nameSet = singleton;
	}
}
