package unnamed

/**
 * One row of the player's programme list (PlayerProgramsFragment): type 1 is a programme, type 2
 * the header that starts a new day, whose program carries only the day's start.
 */
data class ProgramListItem(
    @JvmField val type: Int,
    @JvmField val program: TvGuideProgram,
)
