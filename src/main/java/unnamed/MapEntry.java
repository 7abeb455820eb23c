package unnamed;

/**
 * The one kind of {@link MapEntryBase}: a key with its value, both texts.
 */
public final class MapEntry extends MapEntryBase {
    public final String key;
    public final String value;

    public MapEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
