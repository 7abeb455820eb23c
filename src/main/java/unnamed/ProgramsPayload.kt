package unnamed

/** Partial-bind payload of the player's programme list: the play icon must follow what plays. */
enum class ProgramsPayload {
    UPDATE_PLAY_ICON,
}
