package unnamed

import android.view.View

/** A screen the main activity shows, held by another screen that may show an overlay over it. */
interface BaseScreen {
    /** The screen that holds this one; null when none does. */
    fun host(): BaseScreen?

    /** This screen's overlay view; null while it has none. */
    fun overlay(): View?
}
