package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * An entry of a menu list, with one title line.
 * It marquees once the row has kept the focus for 500 ms (SelectedStateCoroutine case 24). No
 * adapter in the tree builds one yet; the layout is read as SingleLineBinding. Its focus listener
 * (FocusChangeDispatcher tag 13) runs that wait in lifecycleOwner's scope and keeps the job in
 * focusJob, so the next focus change cancels it.
 */
class MenuItemHolder(
    @JvmField val binding: SingleLineBinding,
    @JvmField val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {
    @JvmField var focusJob: kotlinx.coroutines.Job? = null
}
