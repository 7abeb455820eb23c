package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The programme guide's state as the channel list watches it: a version count, 0 until the guide marks
 * a change (nothing does yet), so the list draws its current programmes once.
 */
object ProgramGuide {
    private val version = MutableStateFlow(0L)

    @JvmStatic
    fun observeGuide(): Flow<Long> = version
}
