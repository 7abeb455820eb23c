package unnamed

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/**
 * Ends a change of the player's side panels once its transition has run: the panels the new state
 * hides are then taken out (PlayerChannelsFragment.onPanelTransitionEnd).
 */
class PanelTransitionListener(
    private val fragment: PlayerChannelsFragment,
    private val oldState: SidePanel,
    private val newState: SidePanel,
) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        fragment.onPanelTransitionEnd(oldState, newState)
    }
}
