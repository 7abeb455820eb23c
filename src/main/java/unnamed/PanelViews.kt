package unnamed

import android.graphics.Outline
import android.view.KeyEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.PathInterpolator
import androidx.fragment.app.Fragment
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionSet

/**
 * Places a side panel at its offset from its laid-out position; a transition begun before the
 * call (beginDelayedTransition) animates the move.
 */
fun translate(view: View, x: Int, y: Int) {
    view.translationX = x.toFloat()
    view.translationY = y.toFloat()
}

/** [translate] along x only; the vertical offset stays as it was. */
fun translateX(view: View, x: Int) {
    view.translationX = x.toFloat()
}

/**
 * Rounds the panel's corners by clipping it to a rounded outline; 0 gives square corners and no
 * clipping, as the compact layout wants.
 */
fun setCornerRadius(view: View, radius: Int) {
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    view.clipToOutline = radius > 0
}

/** The color a theme attribute gives in the view's theme (CoroutineLauncher's, called bare by the panels). */
fun resolveColorAttr(view: View, attr: Int): Int = CoroutineLauncher.resolveColorAttr(view, attr)

/** [awaitLaidOut] of the view, under the panels' name. */
suspend fun awaitLayout(view: View, delayAfterLayout: Boolean) = view.awaitLaidOut(delayAfterLayout)

/**
 * The transition of the side panels changing place: their slide (translation) and their showing
 * or hiding; the caller sets its order, curve, length and targets.
 */
fun createPanelTransition(): TransitionSet = TransitionSet()
    .addTransition(ChangeTransform())
    .addTransition(Fade())

/**
 * Adds the bounds change to a side-panel transition (a panel's width follows the layout it opens
 * in), in the place where the browse screen adds its NavTransition(0), a ChangeBounds.
 */
fun applyTransitionDefaults(transition: TransitionSet) {
    transition.addTransition(ChangeBounds())
}

/** The curve of the side panels moving from one open panel to another (fast out, slow in). */
fun moveInterpolator(): PathInterpolator = fastOutSlowInInterpolator()

/** [dispatchKeyAction] in the extension form the player's lists call it in: the action runs on key down. */
fun KeyEvent?.dispatchKeyAction(enabled: Boolean, action: () -> Unit) =
    dispatchKeyAction(this, enabled, ObjectProvider { action() })

/** [MainNavigationKt.isTvGuideOpen] in the extension form the screens call it in. */
fun Fragment.isTvGuideOpen(): Boolean = MainNavigationKt.isTvGuideOpen(this)
