/*
 * Animates a fragment's root view between two sizes and positions: on each animator frame it
 * interpolates width, height and the left and top margins by the animated fraction, writes them to
 * the root's layout params and passes the same fraction to the player fragment.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.roundToInt

class FrameResizeAnimator(
    val host: TvGuideFragment,
    val startWidth: Int,
    val endWidth: Int,
    val startHeight: Int,
    val endHeight: Int,
    val startLeft: Int,
    val endLeft: Int,
    val startTop: Int,
    val endTop: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Frames that arrive after the host's view is gone are skipped.
        host.let { it ->
            if (it.view == null) {
                return@let
            }

            val animatedFraction = animation.animatedFraction
            val root: View = it.binding.root

            val layoutParams: ViewGroup.LayoutParams? = root.layoutParams
            val frameLayoutParams = layoutParams as FrameLayout.LayoutParams

            // Interpolate size and position between the start and end values
            frameLayoutParams.apply {
                // Only the difference is scaled and rounded, so fraction 0 gives the start value
                // and 1 the end value; 400 to 1000 at 0.5 gives 300 + 400 = 700.
                width = ((endWidth - startWidth) * animatedFraction).roundToInt() + startWidth
                height = ((endHeight - startHeight) * animatedFraction).roundToInt() + startHeight
                leftMargin = ((endLeft - startLeft) * animatedFraction).roundToInt() + startLeft
                topMargin = ((endTop - startTop) * animatedFraction).roundToInt() + startTop
                root.layoutParams = this
            }

            (host.playerFragment as BaseFragment?)?.onScaleChanged(animatedFraction)
        }
    }
}
