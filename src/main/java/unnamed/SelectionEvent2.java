package unnamed;

/**
 * Partial-bind payloads of the recordings list (ChannelListAdapter): every few seconds an idle list
 * refreshes the recording rows' progress bars, and after a mode switch their action buttons.
 */
public enum SelectionEvent2 {
    UPDATE_SELECTION,
    UPDATE_PROGRESS
}
