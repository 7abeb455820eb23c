/*
 * Enumerates four states: none, in progress, success and failure.
 */
package unnamed;

public enum LoadState3 {
    NONE,
    IN_PROGRESS,
    SUCCESS,
    FAILURE;

    LoadState3() {
    }
}
