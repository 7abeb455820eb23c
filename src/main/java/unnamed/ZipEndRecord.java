package unnamed;

/**
 * A zip's end of central directory record, as {@code LazyInitializer} index 11 reads it: how many
 * entries the central directory holds and where it starts. The zip64 record replaces the counts
 * and keeps the comment length of the plain one.
 */
public final class ZipEndRecord {
    public final long count;
    public final int commentLength;
    public final long offset;

    public ZipEndRecord(long count, int commentLength, long offset) {
        this.count = count;
        this.commentLength = commentLength;
        this.offset = offset;
    }
}
