package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * A numbered row of a guide list (GridItemBinding: bullet, number, count and label). Its label
 * marquees once the row has kept the focus for 500 ms (SelectedStateCoroutine case 7). No adapter
 * in the tree builds one yet. Its focus listener (FocusChangeDispatcher tag 2) runs that wait in
 * lifecycleOwner's scope and keeps the job in focusJob, so the next focus change cancels it.
 */
class GuideItemHolder(
    @JvmField val binding: GridItemBinding,
    @JvmField val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {
    @JvmField var focusJob: kotlinx.coroutines.Job? = null
}
