package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A tile of a grid, with one title line.
 * It marquees once the row has kept the focus for 500 ms (SelectedStateCoroutine case 22). No
 * adapter in the tree builds one yet; the layout is read as SingleLineBinding.
 */
class TileHolder(@JvmField val binding: SingleLineBinding) : RecyclerView.ViewHolder(binding.root)
