package unnamed;

import java.util.List;

/** A loaded listing as HlsPlaylistTask's kind 0 reads it: the key it was loaded for and its items. */
public final class ListingState {
    public final Object key;
    public final List items;

    public ListingState(Object key, List items) {
        this.key = key;
        this.items = items;
    }
}
