package unnamed;

/**
 * How a movie read from the playlist differs from its stored row: not at all, only in its
 * position in the category (a narrow position update), or in other synced columns (a full update).
 */
public enum MovieDiff {
    SAME,
    POSITION,
    CHANGED
}
