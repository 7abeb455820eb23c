package unnamed;

/**
 * A content payload (a paste or a drop) as the app hands it on: its clip, flags and source are
 * read from the source it wraps (on current platforms a ContentInfo).
 */
public final class ContentInfoCompat {

    public final ContentInfoSource source;

    public ContentInfoCompat(ContentInfoSource source) {
        this.source = source;
    }
}
