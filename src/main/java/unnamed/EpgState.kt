package unnamed

/**
 * The programme of the guide that a player's control panel follows (PlayerControlsBinding.state),
 * with the position in it that playback resumes at (DatabaseTask 6).
 */
class EpgState(private val positionMs: Long) {

    /** The position in the programme, in ms. */
    fun currentPosition(): Long = positionMs
}
