/*
 * Runs once to either build a float animator that resizes and moves the host's root frame, or to
 * write the frame's layout straight back. The start size and margins are read from the root's
 * current layout params. In the entering case, the animator is handed to the host rather than
 * started. In the other case, the player fragment's scale is reset.
 */
package unnamed

import android.animation.TimeInterpolator
import android.animation.ValueAnimator as ItemState
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

// Either animates the player frame into its target position or restores it to the stored layout.
class LayoutAnimator(
    val view: View,
    val host: TvGuideFragment,
    val entering: Boolean,
    val widthThreshold: Int,
    val targetX: Int,
    val targetY: Int,
    val topOffset: Int,
) : Runnable {

    override fun run() {
        // Params that are not MarginLayoutParams give 0 for both start margins; startMarginX holds
        // the top margin.
        val fromParams = host.binding.root.layoutParams as? ViewGroup.MarginLayoutParams
        val startX = fromParams?.leftMargin ?: 0
        val startMarginX = (host.binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        val startW = host.binding.root.layoutParams.width
        val startH = host.binding.root.layoutParams.height

        if (entering) {
            val animator =
                ItemState.ofFloat(0f, 1f).apply {
                    interpolator = progressInterpolator.value as TimeInterpolator
                    // A wider start frame gets a longer run; for example, startW 1200 with
                    // threshold 1000 gives 450 ms.
                    duration = if (startW > widthThreshold) 450L else 350L

                    addListener(ConditionalAnimatorListener(1))
                    // The listener with 1 is added before the per-frame resize and the one with 0
                    // after it, so callbacks run in that order.
                    addUpdateListener(
                        FrameResizeAnimator(
                            host, widthThreshold, startW, targetX,
                            startH, targetY, startX, topOffset, startMarginX),
                    )
                    addListener(ConditionalAnimatorListener(0))
                }
            host.callback = animator
        } else {
            val entryTarget = host.binding.root
            val params = entryTarget.layoutParams as FrameLayout.LayoutParams
            // A zero left margin restores full screen width from FeatureFlags; otherwise the
            // current width is kept.
            params.width = if (startX == 0) FeatureFlags.fullWidth(host.requireContext()) else startW
            // Likewise, a zero top margin selects full screen height.
            params.height =
                if (startMarginX == 0) FeatureFlags.fullHeight(host.requireContext()) else startH
            params.leftMargin = startX
            params.topMargin = startMarginX
            entryTarget.layoutParams = params

            (host.playerFragment as BaseFragment?)?.onScaleChanged(1f)
        }
    }
}
