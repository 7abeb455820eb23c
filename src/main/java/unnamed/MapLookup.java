/*
 * Resolves a ParseObject by id from a preloaded map, falling back to a data-less object built from
 * uriStem and id.
 */
package unnamed;

import com.parse.ParseObject;

import java.util.HashMap;

public final class MapLookup extends CoroutineMarker {
    public final HashMap entries;

    public MapLookup(HashMap entries) {
        this.entries = entries;
    }

    @Override // unnamed.CoroutineMarker
    public final ParseObject resolve(String uriStem, String id) {
        // containsKey is used, so an id mapped to null returns null.
        return this.entries.containsKey(id) ? (ParseObject) this.entries.get(id) : ParseObject.createWithoutData(uriStem, id);
    }
}
