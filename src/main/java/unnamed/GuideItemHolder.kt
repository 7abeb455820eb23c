package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A numbered row of a guide list (GridItemBinding: bullet, number, count and label). Its label
 * marquees once the row has kept the focus for 500 ms (SelectedStateCoroutine case 7). No adapter
 * in the tree builds one yet.
 */
class GuideItemHolder(@JvmField val binding: GridItemBinding) : RecyclerView.ViewHolder(binding.root)
