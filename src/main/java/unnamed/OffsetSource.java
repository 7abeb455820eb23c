package unnamed;

/**
 * A query as a statement runner wants it: its SQL text, and the binding of its arguments onto a
 * prepared statement (TrackState kept by TypedWrapper2 answers both).
 */
public interface OffsetSource {
    String getName();

    void applyUpdates(SqlStatement statement);
}
