/*
 * A base dialog fragment that restyles its AlertDialog when it starts and keeps the host activity
 * fullscreen around it. onStart recolors the message text, pads the button bar and styles each
 * button. It also gives every button a ScopedClickListener on the fragment's lifecycleScope, with
 * a DialogAction index per button. focusesNegative picks which button gets the first focus. On API
 * 24 and up, onCreateView prepares the window before it shows; below that, onDismiss restores
 * fullscreen.
 */
package unnamed

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.jkqyt.tivi.R

open class StyledDialogFragment : DialogHolder() {

  companion object {
    @JvmStatic
    fun styleButton(button: Button) {
      button.applyButtonStyle()
    }
  }


  override fun onDismiss(di: DialogInterface) {
    super.onDismiss(di)
    // Restore fullscreen on devices below API 24.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      getActivity()?.setFullscreen(true)
    }
  }

  override fun onStart() {
    super.onStart()

    // Dialogs that are not an AlertDialog skip all the styling, padding and listener wiring below.
    val dialog = dialog as? AlertDialog ?: return

    // Style the message text inside the dialog view
    dialog.findViewById<TextView?>(android.R.id.message)?.let { tv ->
      tv.setTextColor(tv.context.getColor(R.color.color047c))
    }

    // Add bottom padding to the button bar.
    val askDelete = focusesNegative
    // The positive button serves both as the way to the button row and as a styled button; if it
    // is missing, the padding and positive wiring are skipped.
    val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
    (ok?.parent as? View)?.let { btnRow ->
      val bottom = ok.viewDpToPx(12)
      btnRow.setPaddingRelative(
        btnRow.paddingStart,
        btnRow.paddingTop,
        btnRow.paddingEnd,
        bottom,
      )
    }

    dialog.apply {
      if (ok != null) {

        styleButton(ok)

        // The last argument tells the buttons apart: 0 positive, 1 neutral, 2 negative.
        val positiveAction = DialogAction(this@StyledDialogFragment, null, 0)

        // This replaces any click listener already on the button.
        ok.setOnClickListener(ScopedClickListener(lifecycleScope, positiveAction, ok))

        // The positive button takes focus unless focusesNegative is true, in which case the
        // negative button does.
        if (!askDelete) {
          ok.requestFocus()
        }
      }

      getButton(AlertDialog.BUTTON_NEUTRAL)?.let { neutral ->
        styleButton(neutral)

        val neutralAction = DialogAction(this@StyledDialogFragment, null, 1)

        neutral.setOnClickListener(ScopedClickListener(lifecycleScope, neutralAction, neutral))
      }

      getButton(AlertDialog.BUTTON_NEGATIVE)?.let { negative ->
        styleButton(negative)

        val negativeAction = DialogAction(this@StyledDialogFragment, null, 2)

        negative.setOnClickListener(ScopedClickListener(lifecycleScope, negativeAction, negative))

        if (askDelete) {
          negative.requestFocus()
        }
      }
    }
  }

  /**
   * True for the dialog whose negative button takes the first focus (ConfirmDialogFragment5, which
   * overrides it); read here instead of a type test of that class, which would tie this base to it.
   */
  open val focusesNegative: Boolean
    get() = false

  // -------------------------------------------------------------
  // Dialog dismiss helpers
  // -------------------------------------------------------------

  open fun dismissSafely() = dismissInternal(false)

  open fun dismissQuietly() = dismissInternal(false)

  open fun dismissDialog() = dismissInternal(false)

  // -------------------------------------------------------------
  // Fullscreen dialog support
  // -------------------------------------------------------------

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

      // With no dialog or window yet, nothing is set.
      dialog?.window?.let { win ->

        win.setFlags(
          WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
          WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        )

        // The dialog's decor copies the activity's system UI flags, or 0 when there is no
        // activity.
        win.decorView.systemUiVisibility =
          getActivity()?.window?.decorView?.systemUiVisibility ?: 0

        dialog?.setOnShowListener(
          EnforceFullscreenDialogListener(win),
        )
      }
    }

    return super.onCreateView(inflater, container, savedInstanceState)
  }
}
