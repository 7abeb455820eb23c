/*
 * Enum with one constant, UPDATE_SELECTION, marking a selection update.
 */
package unnamed;

public enum SelectionEvent {
    UPDATE_SELECTION;

    private SelectionEvent() {
    }
}
