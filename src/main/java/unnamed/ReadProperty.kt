package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * The click on a group tab of the search screen's result rows (ChannelTabViewHolder, kind 22): the
 * row already shows the focused group's items below it, so the click takes the focus down to them.
 */
class ReadProperty(
    private val adapter: TextItemAdapter,
    @Suppress("UNUSED_PARAMETER") fragment: SearchFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ScopeBlock() {

    override suspend fun run(scope: CoroutineScope): Any? {
        adapter.gridView.focusSearch(View.FOCUS_DOWN)?.requestFocus()
        return Unit
    }
}
