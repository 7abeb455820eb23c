package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What a button of a styled dialog does, started in the dialog's scope by its click listener.
 * kind tells the buttons apart: 0 positive (dismissQuietly, the one the dialogs override for their
 * own action), 1 neutral (dismissSafely), 2 negative (dismissDialog).
 */
class DialogAction(
    val dialog: StyledDialogFragment,
    val completion: Continuation<Unit>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> dialog.dismissQuietly()
            1 -> dialog.dismissSafely()
            else -> dialog.dismissDialog()
        }
    }
}
