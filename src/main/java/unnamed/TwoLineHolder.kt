package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A list row with a title line and a subtitle line.
 * It marquees once the row has kept the focus for 500 ms (SelectedStateCoroutine case 21). No
 * adapter in the tree builds one yet; the layout is read as TwoLineBinding.
 */
class TwoLineHolder(@JvmField val binding: TwoLineBinding) : RecyclerView.ViewHolder(binding.root)
