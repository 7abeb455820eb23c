package unnamed;

import java.util.HashMap;

public final class MapLookup extends CoroutineMarker {
    public final HashMap entries;

    public MapLookup(HashMap entries) {
        this.entries = entries;
    }

    @Override // unnamed.CoroutineMarker
    public final BaseEntity2 resolve(String uriStem, String id) {
        // Known ids return the stored entry. Unknown ids get a newly created entry, which is not
        // added to the map.
        return this.entries.containsKey(id) ? (BaseEntity2) this.entries.get(id) : BaseEntity2.create(uriStem, id);
    }
}
