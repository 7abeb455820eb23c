package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment

/**
 * The one-item popup of a search result's long press (SuspendLambdaTask blocks 28 and 29): the
 * item adds the movie ([kind] 0, a [CacheEntry]) or series ([kind] 1, a [SeriesForList]) to the
 * favorites, or removes it when [marked]. The flag is written as the details screens' toggles
 * write it (StartupCheckCoroutine ops 9 and 26), in the fragment's scope.
 */
class MarkToggleListener(
    private val fragment: Fragment,
    private val item: Any,
    private val marked: Boolean,
    private val kind: Int
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // The popup holds only item 1.
        if (menuItem.itemId != 1) return false
        val id = if (kind == 0) (item as CacheEntry).id else (item as SeriesForList).id
        val op = if (kind == 0) 9 else 26
        CoroutineLauncher.launch(FeatureFlags.scopeFor(fragment), null, 0, StartupCheckCoroutine(id, !marked, null, op), 3)
        return true
    }
}
