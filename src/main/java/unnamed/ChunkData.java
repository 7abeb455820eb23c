/*
 * Bundles a chunk's type, key-frame flag and byte array; the array is kept as passed, not copied.
 */
package unnamed;

public final class ChunkData {
    public final byte[] data;
    public final boolean keyFrame;
    public final int type;

    public ChunkData(int type, boolean keyFrame, byte[] data) {
        this.type = type;
        this.data = data;
        this.keyFrame = keyFrame;
    }
}
