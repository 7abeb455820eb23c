package unnamed

import android.view.View

/**
 * Waits for the title view's next layout pass (SuspendLambdaTask 17, kind 6), then has the
 * fragment's container lay out again if it can, once.
 */
class LayoutListener(private val fragment: TitleFragment, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        (fragment.container as? ResizableHost)?.relayout()
    }
}
