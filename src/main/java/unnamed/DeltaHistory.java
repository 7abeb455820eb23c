package unnamed;

/**
 * State of the delta filter decoder: the distance and the last {@code distance} decoded bytes,
 * which DeltaInputStream adds back to the first bytes of the next read.
 */
public final class DeltaHistory {
    public final int distance;
    public final byte[] history;

    public DeltaHistory(int distance) {
        this.distance = distance;
        this.history = new byte[distance];
    }
}
