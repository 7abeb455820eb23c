/*
 * Enum with a single constant, UPDATE_PROGRESS, and an empty constructor.
 */
package unnamed;

public enum ProgressAction {
    UPDATE_PROGRESS;

    ProgressAction() { }

}
