package unnamed;

/**
 * One entry of the file picker's storage browser: a storage root (a volume or an SMB share) or a
 * folder or file under one, with the label it is shown with and the path it opens.
 */
public final class StorageEntry {
    public final String title;
    public final String path;
    public final boolean isDirectory;
    /** True for a storage root, which the picker lists as a starting place. */
    public final boolean isRoot;

    public StorageEntry(String title, String path, boolean isDirectory, boolean isRoot) {
        this.title = title;
        this.path = path;
        this.isDirectory = isDirectory;
        this.isRoot = isRoot;
    }
}
