package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * An item of a grid list, with one title line.
 * It marquees once the row has kept the focus for 500 ms (SelectedStateCoroutine case 28). No
 * adapter in the tree builds one yet; the layout is read as SingleLineBinding.
 */
class GridItemHolder(@JvmField val binding: SingleLineBinding) : RecyclerView.ViewHolder(binding.root)
