package unnamed;

/**
 * A favourite entry in a Payload list (ObjectEquivalence kinds 6 and 17). The list's differ tells
 * two entries apart by the item's id, takes a changed url as changed content, and a changed
 * version as a FAVORITE_CHANGED partial update.
 */
public class FavoriteWrapper extends Payload {
    public final Item item;

    public FavoriteWrapper(Item item) {
        this.item = item;
    }

    /** The favourite item itself: its id, the url it plays and the version of its stored row. */
    public static final class Item {
        public final long id;
        public final String url;
        public final long version;

        public Item(long id, String url, long version) {
            this.id = id;
            this.url = url;
            this.version = version;
        }
    }
}
