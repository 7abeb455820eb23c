package unnamed

import android.view.View

/**
 * Item views of a grid inflated ahead of time (PlayerViewKt.showGridView has them made off the
 * main work), handed to the grid's adapter as it creates its rows; emptied with the grid's view.
 */
class ChannelQueue {
    private val views = ArrayDeque<View>()

    /** Keeps a view inflated ahead for a row of the grid. */
    fun add(view: View) {
        views.addLast(view)
    }

    /** A view inflated ahead, or null when none is left (the adapter then inflates its own). */
    fun acquire(): View? = views.removeFirstOrNull()

    fun clear() {
        views.clear()
    }
}
