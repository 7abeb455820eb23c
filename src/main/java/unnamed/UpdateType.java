package unnamed;

/**
 * Selection and progress are updated together, and status is updated alone; in the channel list
 * only the current programme of each row is updated.
 */
public enum UpdateType {
    UPDATE_SELECTION_AND_PROGRESS,
    UPDATE_STATUS,
    UPDATE_CURRENT_PROGRAM
}
