package unnamed

import ar.zalvilin.tv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

/**
 * After the main screen's back stack was cleared: one frame later (the pops are done) the
 * navigation shows again when showNavigation is set, and the focus goes where the navigation
 * mode puts it.
 */
class NavigationFocusTask(
    private val activity: MainActivity,
    private val showNavigation: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Int,
) : ScopeBlock() {

    override suspend fun run(scope: CoroutineScope): Any? {
        awaitFrame()
        if (showNavigation) {
            activity.setNavigationViews(true)
        }
        activity.focusCurrentNavigation()
        return Unit
    }
}
