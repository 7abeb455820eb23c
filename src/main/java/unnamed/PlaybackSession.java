/*
 * Holds the mutable state of one playback session in public fields. Its only logic is the
 * constructor.
 */
package unnamed;

public final class PlaybackSession {

    public final ByteSlice stats;

    /**
     * Every array starts empty rather than null, so readers can check its length before anything
     * is stored. current and resultHolder still start as null.
     */
    public PlaybackSession() {
        this.timestamps = new long[0];
        this.indices = new int[0];
        this.offsets = new int[0];
        this.durations = new long[0];
        this.flags = new boolean[0];
        this.visited = new boolean[0];
        this.stats = new ByteSlice();
    }

    public PlaybackItem current;
    public boolean isRunning;
    public boolean isPaused;
    public boolean isReady;
    public int retryCount;
    public int counter;

    public long startTime;
    public long endTime;
    public long lastUpdate;

    public ResultHolder resultHolder;

    public long[] timestamps;
    public int[] indices;
    public int[] offsets;
    public long[] durations;
    public boolean[] flags;
    public boolean[] visited;
}
