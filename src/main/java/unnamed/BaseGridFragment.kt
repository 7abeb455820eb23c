/*
 * Turns a preference fragment's screen into a vertical grid where the focused item can be held and
 * moved with the up and down keys. onViewCreated inflates the grid next to the root view.
 * updateItemFocus picks up or drops the focused item by recording or clearing selectedPosition.
 * handleKeyEvent moves the held item only while that position is set, and subclasses decide which
 * moves are allowed.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

import ar.zalvilin.tv.base.ui.view.FlashingFrameView

import com.jkqyt.tivi.R

abstract class BaseGridFragment: BasePreferenceFragment() {
    @JvmField
    var gridView: VerticalGridView? = null
    /**
     * Keeps the item background removed while the item is held, so it can be put back when the
     * item is dropped.
     */
    var savedItemBackground: Drawable? = null
    /**
     * -1 equals RecyclerView.NO_POSITION, meaning no item is held.
     */
    @JvmField
    var selectedPosition: Int = -1

    @Override
    final override fun onDestroyView() {
        super.onDestroyView()
        // Both updateItemFocus and handleKeyEvent dereference gridView with !!, so calling them
        // after this throws.
        gridView = null
    }
    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRootView().setFocusable(false)
        val layoutParams = getRootView().getLayoutParams()
        // Wrapping the root's height leaves room in the shared parent for the grid inflated next.
        layoutParams!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        getRootView().setLayoutParams(layoutParams)
        val viewGroup = getRootView().getParent() as ViewGroup
        inflateView(viewGroup, R.layout.layout0066, true)
        gridView = viewGroup.findViewById<VerticalGridView>(R.id.id0435)!!.also { it.clearFocus() }
        getRootView().postDelayed(DelayedRunnable2(this, 17, this), 200)
    }
    /** The grid under the getter name that some screens' code reads it by (others read the field). */
    fun getGridView(): VerticalGridView? = gridView
    /** The held position under the getter name that ClosureTask's key case reads it by. */
    fun getSelectedPosition(): Int = selectedPosition

    // Item manipulation
    abstract fun canMoveSelection(sourcePos: Int, targetPos: Int): Boolean
    abstract fun canSwapItems(sourcePos: Int, targetPos: Int): Boolean
    abstract fun onSelectionCleared()
    /**
     * A true argument picks up the focused child and a false one drops it; nothing happens when
     * the grid has no focused child.
     */
    fun updateItemFocus(hasFocus: Boolean) {
        val childAt = gridView!!.focusedChild ?: return
        childAt.setActivated(hasFocus)
        val flashingFrameView = childAt.findViewById<FlashingFrameView>(R.id.id01af)!!
        if (hasFocus) {
            savedItemBackground = childAt.background
            childAt.background = null
            flashingFrameView.startFlashing()
        } else {
            childAt.background = savedItemBackground
            // Forces the restored background to draw in its focused state straight away.
            childAt.background?.state = intArrayOf(android.R.attr.state_focused)
            flashingFrameView.stopFlashing()
        }
        if (hasFocus) {
            selectedPosition = gridView!!.selectedPosition
        } else {
            // A drop position that differs from the pickup position means the item was moved. For
            // example, picked up at 2, moved down twice, dropped at 4, so onSelectionCleared runs.
            if (selectedPosition != gridView!!.selectedPosition) {
                onSelectionCleared()
            }
            selectedPosition = RecyclerView.NO_POSITION
        }
    }
    fun handleKeyEvent(event: KeyEvent?): Boolean {
        if (event != null) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP -> {
                    if (selectedPosition == RecyclerView.NO_POSITION) return false
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (event.repeatCount > 0) {
                            // Held-down repeats turn off child layout animation so fast moves are
                            // not queued; the key-up branch turns it back on.
                            gridView!!.setAnimateChildLayout(false)
                        }
                        val moveUp = event.keyCode == KeyEvent.KEYCODE_DPAD_UP
                        val position = gridView!!.selectedPosition
                        if (position != RecyclerView.NO_POSITION) {
                            // For example, position 3 with DPAD_UP targets 2.
                            val targetPos = if (moveUp) position - 1 else position + 1
                            if (canMoveSelection(position, targetPos)) {
                                if (gridView!!.isChildLayoutAnimated && gridView!!.itemAnimator != null) {
                                    // Pending animations are finished first so positions are
                                    // settled before the next move.
                                    gridView!!.itemAnimator!!.endAnimations()
                                }
                                // Only the adapter is notified here; this method reorders no data
                                // itself.
                                gridView!!.adapter?.notifyItemMoved(position, targetPos)
                            }
                        }
                        // The event is consumed even when the move is refused.
                        return true
                    } else {
                        gridView!!.setAnimateChildLayout(true)
                        return true
                    }
                }
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                    // Key-ups and repeats are handled here; the first key-down pulses the selected
                    // item and then falls through to return false.
                    if (event.action != KeyEvent.ACTION_DOWN || event.repeatCount != 0) {
                        handleDebouncedKey(event,
                                onKeyUp = FactoryDispatcher(16, this)
                        )
                        return true
                    }
                    val holder = gridView!!.findViewHolderForAdapterPosition(gridView!!.selectedPosition)
                    if (holder?.itemView != null) {
                        pulseView(holder.itemView, null, null, 3)
                    }
                }
                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT -> {
                    handleDebouncedKey(event, onKeyUp = ClosureTask(this, 8, event))
                    return true
                }
            }
        }
        return false
    }
}
