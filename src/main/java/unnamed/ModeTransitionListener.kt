package unnamed

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/**
 * End of the recordings screen's switch between its dates and its recordings: as on the movie
 * screens, the lists redraw once the panels have moved.
 */
class ModeTransitionListener(private val fragment: RecordingsFragment) : TransitionListenerAdapter() {

    override fun onTransitionEnd(transition: Transition) {
        transition.removeListener(this)
        fragment.onModeTransitionEnd()
    }
}
