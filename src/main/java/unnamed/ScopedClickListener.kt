package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click listener that runs a suspending action in the owner's scope, so the work stops with the
 * screen that started it.
 */
class ScopedClickListener(
    val scope: CoroutineScope,
    val action: suspend CoroutineScope.() -> Unit,
    val view: View,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        scope.launch(block = action)
    }
}
