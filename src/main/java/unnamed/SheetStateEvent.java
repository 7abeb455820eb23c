/*
 * A single-constant enum naming the event for a change in expanded state.
 */
package unnamed;

public enum SheetStateEvent {
  EXPANDED_STATE_CHANGED;
}
