/*
 * Enumerates two display modes, a list and a details view.
 */
package unnamed;

public enum ViewMode2 {
    LIST,
    DETAILS
}
