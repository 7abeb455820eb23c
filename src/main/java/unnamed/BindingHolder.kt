package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row of one of two layouts: layoutType 0 a SingleLineBinding, any other a TwoLineBinding.
 * Its lines marquee once the row has kept the focus for 500 ms (SelectedStateCoroutine case 16).
 * No adapter in the tree builds one yet.
 */
class BindingHolder(@JvmField val layoutType: Int, @JvmField val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
