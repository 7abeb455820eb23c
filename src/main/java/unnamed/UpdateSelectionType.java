/*
 * Single-constant enum whose only value is UPDATE_SELECTION.
 */
package unnamed;

public enum UpdateSelectionType {
   UPDATE_SELECTION;
}
