/*
 * Enum with exactly one constant, so any value of this type is EXPANDED_STATE_CHANGED.
 */
package unnamed;

public enum ExpandedStateEvent {
    EXPANDED_STATE_CHANGED
}
