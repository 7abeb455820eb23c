/*
 * Carries a byte array, a count and a timestamp on top of BaseEntity.
 */
package unnamed;

public final class BufferedChunk extends BaseEntity {
    public byte[] data2;
    public int count;
    public long timestamp;

    public BufferedChunk(int i) {
        super(i);
    }
}
