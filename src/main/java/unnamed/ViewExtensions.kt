package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

object ViewExtensions {
    /**
     * A click on view runs block (a suspend lambda taking the clicked view) in the scope of the
     * fragment's view, so it stops with the view.
     */
    @JvmStatic
    fun init(fragment: Fragment, view: View, block: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        val action = block as suspend (View) -> Unit
        view.setOnClickListener { clicked ->
            fragment.viewLifecycleOwner.lifecycleScope.launch { action(clicked) }
        }
    }
}
