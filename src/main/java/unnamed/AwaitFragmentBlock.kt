package unnamed

import ar.zalvilin.tv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

/**
 * Waits, frame by frame, until the main screen's player (kind 1) or TV guide (kind 2) exists with
 * its view, and returns it. Cancelled with the activity's scope.
 */
class AwaitFragmentBlock(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : ScopeBlock() {

    override suspend fun run(scope: CoroutineScope): Any? {
        while (true) {
            val fragment = if (kind == 1) activity.getPlayerController() else activity.getTvGuideFragment()
            if (fragment != null && fragment.getView() != null) {
                return fragment
            }
            awaitFrame()
        }
    }
}
