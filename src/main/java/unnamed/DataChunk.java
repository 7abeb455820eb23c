/*
 * Mutable holder for a byte slice with completion, time and flag fields.
 */
package unnamed;

public final class DataChunk {
    public byte[] data;

    public int offset;

    public int length;

    public boolean complete;

    public long timestamp;

    public byte flags;
}
