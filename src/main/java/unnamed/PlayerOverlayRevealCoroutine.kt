/*
 * Coroutine that reveals or hides the player overlay with four prepared animators. When animateIn
 * is set, it first makes the loading indicator, overlay and root layouts visible but transparent,
 * shifts the overlay down, and matches the title and secondary views to whether the primary view
 * or clock shows. If showPlayer is also set, it suspends until the player layout's pre-draw, with
 * label moving from 0 to 1. After that, or directly when animateIn is false, it plays the
 * animators together, keeps the set in host.controlsAnimator and updates the player state.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ar.zalvilin.core.ui.view.CustomConstraintLayout
import ar.zalvilin.tv.base.ui.view.CustomTextClock
import ar.zalvilin.tv.player.ui.PlayerLayout

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class PlayerOverlayRevealCoroutine(
    val animateIn: Boolean,
    val host: PlayerFragment,
    val overlayLayout: CustomConstraintLayout,
    val rootLayout: ConstraintLayout,
    val controls: ControlsLayout,
    val showPlayer: Boolean,
    val firstAnimation: ObjectAnimator,
    val secondAnimation: ObjectAnimator,
    val thirdAnimation: ObjectAnimator,
    val fourthAnimation: ObjectAnimator,
    completion: Continuation<Any?>?
) : unnamed.BaseItem(2, completion), BinaryFunction {

    var label: Int = 0

    /**
     * The value argument is ignored, since this coroutine reads nothing from its scope.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return PlayerOverlayRevealCoroutine(
            animateIn,
            host,
            overlayLayout,
            rootLayout,
            controls,
            showPlayer,
            firstAnimation,
            secondAnimation,
            thirdAnimation,
            fourthAnimation,
            completion
        )
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val taskScope = scope as TaskScope?
        return (create(continuation as Continuation<Any?>?, taskScope) as PlayerOverlayRevealCoroutine)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resumed after waiting for the player layout
            ResultChecks.rethrowFailure(resumeValue)
        } else {
            ResultChecks.rethrowFailure(resumeValue)
            // Views are made visible at alpha 0 before the animators run; without animateIn their
            // current state is left unchanged.
            if (animateIn) {
                host.binding.isImporting.visibility = View.VISIBLE
                host.binding.isImporting.alpha = 0f
                overlayLayout.visibility = View.VISIBLE
                overlayLayout.alpha = 0f
                // 16 dp is converted to pixels for this host, so the overlay starts below its
                // resting position.
                overlayLayout.translationY = dpToPxF(16, host)
                rootLayout.visibility = View.VISIBLE
                rootLayout.alpha = 0f
                val visiblePrimary =
                    controls.primaryView.visibility == View.VISIBLE ||
                        (controls.clockView as CustomTextClock).visibility == View.VISIBLE
                // Title and secondary views show only when the primary view or the clock is
                // visible; otherwise they are GONE.
                val visibility = if (visiblePrimary) View.VISIBLE else View.GONE
                controls.titleView.visibility = visibility
                controls.secondaryView.visibility = visibility

                if (showPlayer) {
                    val playerLayout: PlayerLayout = host.binding.playerLayout
                    // The label is set first so that a resume after the pre-draw wait skips the
                    // view setup and goes straight to the animator set.
                    this.label = 1
                    val awaited = suspend { playerLayout.awaitPreDraw() }.startCoroutineUninterceptedOrReturn(this)
                    if (awaited === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
        }

        val chain = AnimatorSet()
        chain.playTogether(firstAnimation, secondAnimation, thirdAnimation, fourthAnimation)
        chain.addListener(unnamed.ConditionalAnimatorListener(1))
        chain.addListener(
            unnamed.ControlsVisibilityListener(
                host,
                animateIn,
                overlayLayout,
                rootLayout
            )
        )
        chain.start()
        // Stored on the host, replacing any set kept there before.
        host.controlsAnimator = chain
        PlayerFragment.applyPlayerState(host, 2)
        return UnitValue.INSTANCE
    }
}
