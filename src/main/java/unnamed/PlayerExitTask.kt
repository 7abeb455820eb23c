package unnamed

import ar.zalvilin.tv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

/**
 * The end of MainActivity.transitionFromPlayer, one frame after the back stack changed: the
 * navigation shows again, the player either leaves the screen (playback stopped) or takes its
 * mini-player place, and the focus goes back to the screens when they were cleared down to the
 * first one.
 */
class PlayerExitTask(
    private val clearStack: Boolean,
    private val isRoot: Boolean,
    private val activity: MainActivity,
    private val keepEnterTransition: Boolean,
    private val stopPlayback: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : ScopeBlock() {

    override suspend fun run(scope: CoroutineScope): Any? {
        awaitFrame()
        activity.setNavigationViews(true)
        if (stopPlayback) {
            // The focus is restored only when no screen's enter transition is to bring it.
            activity.hidePlayer(!keepEnterTransition)
        } else {
            activity.updatePlayerLayout()
        }
        activity.updateNavigationState(false, false)
        if (isRoot || clearStack) {
            activity.focusCurrentNavigation()
        }
        return Unit
    }
}
