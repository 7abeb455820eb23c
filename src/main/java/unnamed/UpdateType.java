package unnamed;

/**
 * Selection and progress are updated together, and status is updated alone.
 */
public enum UpdateType {
    UPDATE_SELECTION_AND_PROGRESS,
    UPDATE_STATUS
}
