package unnamed;

/**
 * Partial-update payload of the programme and card lists (PlaylistAdapter, ProgramItemViewHolder,
 * StatusTextBinder): a selection move refreshes only the focus button, a favourite change only
 * what shows it, instead of a full rebind.
 */
public enum ChangePayload {
    UPDATE_SELECTION,
    FAVORITE_CHANGED
}
