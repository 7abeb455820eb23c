package unnamed

import ar.zalvilin.tv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

/**
 * Shows a screen over the main screen's content (MainActivity launches it for search, animated
 * for the sliding panels), one frame after it is asked for, so the key or click that asked for it
 * is done first.
 */
class HideFragmentAction(
    private val animated: Boolean,
    private val activity: MainActivity,
    private val fragment: ActivityHost,
    private val containerId: Int,
    private val tag: String,
) : ScopeBlock() {

    /** The form MainActivity launches; a launched block has no completion of its own yet. */
    constructor(animated: Boolean, activity: MainActivity, fragment: ActivityHost, containerId: Int, tag: String,
        @Suppress("UNUSED_PARAMETER") completion: Any?) : this(animated, activity, fragment, containerId, tag)

    override suspend fun run(scope: CoroutineScope): Any? {
        awaitFrame()

        // Without animation, an active player is hidden at once and the fragment gets a fade
        // transition.
        if (!animated) {
            if (activity.isPlayerActive(false)) {
                activity.hidePlayer(false)
            }
            fragment.setEnterTransition(createFadeTransition())
        }

        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.setReorderingAllowed(true)
        // When no player is shown, the current screen is hidden with a fade in this same
        // transaction.
        if (!animated && !activity.isPlayerActive(false)) {
            val current = activity.getCurrentFragment()
            if (current != null) {
                if (current.isAdded && current.parentFragmentManager !== manager) {
                    Logger2.error("Cannot hide Fragment attached to a different FragmentManager. Fragment $current")
                    // Nothing is committed.
                    return Unit
                }
                current.setExitTransition(createFadeTransition())
                transaction.hide(current)
            }
        }
        transaction.add(containerId, fragment, tag)
        transaction.commit()
        return Unit
    }
}
