package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * An entry of a menu list, with one title line.
 * It marquees once the row has kept the focus for 500 ms (SelectedStateCoroutine case 24). No
 * adapter in the tree builds one yet; the layout is read as SingleLineBinding.
 */
class MenuItemHolder(@JvmField val binding: SingleLineBinding) : RecyclerView.ViewHolder(binding.root)
