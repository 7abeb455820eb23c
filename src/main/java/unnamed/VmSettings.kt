package unnamed

import androidx.lifecycle.ViewModel

/**
 * The main activity's state shared by its player hosts. Only the first host the activity makes
 * (the main screen's own) holds the channel list panel; a later one, such as the guide's mini
 * player, is made without it.
 */
class VmSettings : ViewModel() {
    private var hostMade = false

    /** True on the first read in this activity, false after: the first player host is being made. */
    val isFirstRun: Boolean
        get() {
            val first = !hostMade
            hostMade = true
            return first
        }
}
