package unnamed;

/**
 * Owns the loudness codec update listener; LoudnessUpdateListener reads it on each update and
 * passes the codec parameters through unchanged.
 */
public final class LoudnessOwner {
    public final Object updateListener;

    public LoudnessOwner(Object updateListener) {
        this.updateListener = updateListener;
    }
}
