package unnamed;

/**
 * A guide source as the category filter lists it: its id, name and the line under it, and
 * whether it is the playlist's own (default) source.
 */
public final class PlaylistSource {
    public final long id;
    public final String name;
    public final String details;
    public final boolean isDefault;

    public PlaylistSource(long id, String name, String details, boolean isDefault) {
        this.id = id;
        this.name = name;
        this.details = details;
        this.isDefault = isDefault;
    }

    public final boolean isDefault() {
        return isDefault;
    }
}
