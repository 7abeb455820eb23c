package unnamed

import android.content.DialogInterface
import android.view.Window
import android.view.WindowManager

/**
 * The dialog's window is shown not focusable, so showing it doesn't bring the system bars back
 * over a fullscreen activity; once it is shown it becomes focusable again, for the keys.
 */
class EnforceFullscreenDialogListener(val window: Window) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
