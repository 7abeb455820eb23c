package unnamed;

/**
 * One chunk index as SqliteConnectionManager (kind 4) merges them, the fields as media3's
 * ChunkIndex holds them: each chunk's size, byte offset, duration and start time. The manager
 * keys a bundle by its first start time (keys[0]).
 */
public final class ArraysBundle {
    public final int[] values;
    public final long[] starts;
    public final long[] ends;
    public final long[] keys;

    public ArraysBundle(int[] values, long[] starts, long[] ends, long[] keys) {
        this.values = values;
        this.starts = starts;
        this.ends = ends;
        this.keys = keys;
    }
}
