package unnamed

import androidx.fragment.app.Fragment

/** Questions about the screens ([BaseScreen]) that fragments of the main activity are. */
object ScreenUtils {
    /**
     * True when [screen] is a fragment added and resumed, its view shown; with [visibleOnly] its
     * view must also be laid out visible.
     */
    @JvmStatic
    fun isShown(screen: BaseScreen, visibleOnly: Boolean): Boolean {
        val fragment = screen as? Fragment ?: return false
        if (!fragment.isAdded || !fragment.isResumed) {
            return false
        }
        return !visibleOnly || fragment.view?.isShown == true
    }

    /** The screen shown last beside [screen] (the newest screen fragment of its fragment manager). */
    @JvmStatic
    fun topScreen(screen: BaseScreen): BaseScreen? {
        val fragment = screen as? Fragment ?: return null
        if (!fragment.isAdded) {
            return null
        }
        return fragment.parentFragmentManager.fragments.lastOrNull { it is BaseScreen && it.isAdded } as BaseScreen?
    }
}
