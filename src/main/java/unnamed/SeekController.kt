package unnamed

/**
 * A player control that gathers seek steps into pendingPosition and seeks there once they stop
 * (MultiStateCoroutine case 28 applies it 100 ms after the last step).
 */
interface SeekController {
    val pendingPosition: Long

    fun applySeek(position: Long)
}
