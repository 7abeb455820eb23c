package unnamed

import androidx.fragment.app.Fragment

/** What a screen's way of playing a found channel depends on. */
object AppHelpers {
    /**
     * True while a player plays behind the screen (the main screen's, not the guide's preview):
     * a found channel then plays there, in the app's own player (mode 0), whatever the playback
     * mode setting says. A reading: no file shows the check.
     */
    @JvmStatic
    fun forcesDefaultMode(fragment: Fragment): Boolean = fragment.isPlaybackActive(false)
}
