/*
 * Moves and resizes a view inside a ConstraintLayout frame by frame: each animator update
 * interpolates width, height and left/top margins from the animated fraction, reapplies the params
 * and passes the fraction on to the PlayerHostFragment.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as FlexLayoutParams

class AnimatedLayoutUpdater(
    view: View,
    layoutHelper: PlayerHostFragment,
    startWidth: Int,
    endWidth: Int,
    startHeight: Int,
    endHeight: Int,
    startLeft: Int,
    endLeft: Int,
    startTop: Int,
    endTop: Int,
) : ValueAnimator.AnimatorUpdateListener {
    @JvmField val view = view
    @JvmField val layoutHelper = layoutHelper
    @JvmField val startWidth = startWidth
    @JvmField val endWidth = endWidth
    @JvmField val startHeight = startHeight
    @JvmField val endHeight = endHeight
    @JvmField val startLeft = startLeft
    @JvmField val endLeft = endLeft
    @JvmField val startTop = startTop
    @JvmField val endTop = endTop

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedFraction
        val params = view.getLayoutParams()
        val layoutParams = params as FlexLayoutParams
        PlayerHostFragment.resetPlayerLayout(this.layoutHelper, layoutParams, 0)
        // Each value is start plus the rounded share of the change: start 100, end 300 and
        // fraction 0.25 give 100 + 50 = 150.
        layoutParams.width = startWidth + MathUtils.round((endWidth - startWidth) * fraction)
        layoutParams.height = startHeight + MathUtils.round((endHeight - startHeight) * fraction)
        layoutParams.leftMargin = startLeft + MathUtils.round((endLeft - startLeft) * fraction)
        layoutParams.topMargin = startTop + MathUtils.round((endTop - startTop) * fraction)
        // Zero is ConstraintLayout's parent id, so the view is anchored to the parent's start and
        // top, and the margins act as offsets from its top-left corner.
        layoutParams.startToStart = 0
        layoutParams.topToTop = 0
        view.setLayoutParams(layoutParams)
        this.layoutHelper.onScaleChanged(fraction)
    }
}
