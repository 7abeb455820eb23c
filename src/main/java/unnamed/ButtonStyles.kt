/*
 * Gives a dialog button a fixed height, background, text colour and size, padding, centred text, a
 * shared typeface and a key listener, all set in place on the button.
 */
package unnamed

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat

import com.jkqyt.tivi.R

/** Styles a dialog button as the app's dialogs show theirs (StyledDialogFragment and the preference dialogs). */
fun Button.applyButtonStyle() {
  val button = this
  val lp = button.layoutParams as ViewGroup.LayoutParams
  // The height is 18 * 2 = 36 dp, converted to pixels for this button.
  lp.height = button.viewDpToPx((18 * 2))
  button.layoutParams = lp
  button.setBackgroundResource(R.drawable.draw0240)
  button.setTextColor(
    ContextCompat.getColor(
      button.context,
      R.color.color0484,
    ),
  )
  button.setTextSize(
    TypedValue.COMPLEX_UNIT_PX,
    button.viewDimenPx(R.dimen.dimen0051).toFloat(),
  )
  // The padding is 16 dp at start and end, 7 dp on top and 8 dp below.
  button.setPaddingRelative(
    button.viewDpToPx(16),
    button.viewDpToPx(7),
    button.viewDpToPx(16),
    button.viewDpToPx(8),
  )
  button.gravity = Gravity.CENTER
  button.typeface = lazyOne.value
  // The label is shown as written, not upper-cased.
  button.isAllCaps = !true
  button.setKeyListener()
}
