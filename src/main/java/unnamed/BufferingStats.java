/*
 * Holder of buffering and frame counters that all start at zero except lastTimestamp, which starts
 * at -1; it passes 3 to BaseEntity.
 */
package unnamed;

public final class BufferingStats extends BaseEntity {
    public int bufferCount;
    public long bufferedMs;
    public int droppedFrames;
    public long endMs;
    public int height;
    public long renderedFrames;
    public long startMs;
    public int width;
    public long lastTimestamp = -1;

    public BufferingStats() {
        super(3);
    }
}
