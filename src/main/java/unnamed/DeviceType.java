package unnamed;

/**
 * Partial-update payload of the TV guide's channel rows (ProgramsAdapter): each names the one
 * part of a row to refresh (its programmes, its playing state, its icon, the progress of its
 * programme items, its selection or favourite mark, the play icon) instead of a full rebind.
 */
public enum DeviceType {
    TEMPERATURE_UPDATED,
    PLAYBACK_STARTED,
    ICON_CHANGED,
    PLAYBACK_STOPPED,
    PLAYBACK_PROGRESS,
    SELECTION_CHANGED,
    FAVORITE_CHANGED,
    UPDATE_PLAY_ICON
}
