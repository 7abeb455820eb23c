/*
 * When animating in, anchors the layout to the parent's top or bottom, makes it visible but fully
 * transparent and shifted up by translationDistance, and can wait for the player layout's
 * pre-draw. It then plays both given animators together with three listeners attached, and stores
 * the running set in playerHost.activeAnimation.
 */
package unnamed

import android.animation.AnimatorSet as AnimationChain
import android.animation.ObjectAnimator as AnimatedTarget
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ar.zalvilin.tv.player.ui.PlayerLayout

suspend fun PlayerLayoutRevealer(
    animateIn: Boolean,
    alignBottom: Boolean,
    layout: ConstraintLayout,
    translationDistance: Int,
    showPlayer: Boolean,
    playerHost: PlayerFragment,
    startTransition: AnimatedTarget,
    endTransition: AnimatedTarget
) {
    if (animateIn) {
        val innerGapValue = if (alignBottom) -1 else 0
        val params = layout.layoutParams as ConstraintLayout.LayoutParams
        // Constraints are rewritten only when topToTop differs. For example, alignBottom true sets
        // topToTop to -1 (unset) and bottomToBottom to 0 (parent), which anchors the layout to the
        // bottom.
        if (params.topToTop != innerGapValue) {
            params.topToTop = innerGapValue
            params.bottomToBottom = if (alignBottom) 0 else -1
            layout.layoutParams = params
        }
        layout.visibility = View.VISIBLE
        layout.alpha = 0.0f
        layout.translationY = -translationDistance.toFloat()
        if (showPlayer) {
            val videoLayout: PlayerLayout = playerHost.binding.playerLayout
            videoLayout.awaitPreDraw()
        }
    }

    val chain = AnimationChain()
    chain.playTogether(startTransition, endTransition)
    chain.addListener(AnimationLayerListener(layout))
    chain.addListener(ConditionalAnimatorListener(1))
    chain.addListener(HideLayoutListener(playerHost, animateIn, layout))
    chain.start()
    playerHost.activeAnimation = chain
}
