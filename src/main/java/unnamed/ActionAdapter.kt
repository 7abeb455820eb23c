package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The action row of the movie and series details (play, trailer, favourite, history...): one
 * ActionItemView per ActionItem, a click runs the item's action.
 */
class ActionAdapter(val fragment: BaseBrowseFragment) :
    ListAdapter<ActionItem, ActionAdapter.ActionHolder>(ActionDiff) {

    class ActionHolder(val view: ActionItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionHolder =
        ActionHolder(ActionItemView(parent.context))

    override fun onBindViewHolder(holder: ActionHolder, position: Int) {
        val item = getItem(position)
        holder.view.bind(item)
        holder.view.setOnClickListener { item.onClickListener.getData() }
    }

    /** An action is known by its label; a change of icon, state or action rebinds it. */
    private object ActionDiff : DiffUtil.ItemCallback<ActionItem>() {
        override fun areItemsTheSame(oldItem: ActionItem, newItem: ActionItem): Boolean =
            oldItem.label == newItem.label

        override fun areContentsTheSame(oldItem: ActionItem, newItem: ActionItem): Boolean =
            oldItem == newItem
    }
}
