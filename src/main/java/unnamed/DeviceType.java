package unnamed;

/**
 * Partial-update payload of the app's lists: each names the one part of a row to refresh instead
 * of a full rebind. The TV guide's channel rows (ProgramsAdapter) refresh their programmes, their
 * playing state, their icon, the progress of their programme items, their selection or favourite
 * mark (FAVORITE_CHANGED comes from the rows' diff, ObjectEquivalence kind 17) or the play icon;
 * the programme and card lists (PlaylistAdapter) refresh only the focus button (UPDATE_SELECTION).
 */
public enum DeviceType {
    TEMPERATURE_UPDATED,
    PLAYBACK_STARTED,
    ICON_CHANGED,
    PLAYBACK_STOPPED,
    PLAYBACK_PROGRESS,
    SELECTION_CHANGED,
    FAVORITE_CHANGED,
    UPDATE_PLAY_ICON,
    UPDATE_SELECTION
}
