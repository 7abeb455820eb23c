/*
 * Binds group rows to list items for the groups fragment, picking label, start indent, typeface
 * and text size from the row's type and showing a trailing icon only for rows that can expand.
 * Both bind overloads call one bindItem extension. A first payload equal to the expanded-state
 * event only animates the icon's rotation, and anything else rebinds the whole item. Recycling
 * cancels the holder's presenter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.jkqyt.tivi.R

class PlaylistGroupAdapter(owner: ChannelGroupsFragment2) :
    ListAdapterBase2<GroupRow, ItemViewHolder2>(ItemDiffCallback(owner, 0)) {

    @JvmField val context: ChannelGroupsFragment2 = owner

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder2 {
        val binding = ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent)
        return ItemViewHolder2(this, binding)
    }

    override fun onViewRecycled(holder: ItemViewHolder2) {
        holder.presenter?.cancel(null)
    }

    fun ItemViewHolder2.bindItem(row: GroupRow, payloads: List<Any?>) {
        val payload = payloads.firstOrNull()
        val groupsView = context.view

        // Nothing is bound while the fragment has no view.
        if (groupsView == null) return

        if (payload == SheetStateEvent.EXPANDED_STATE_CHANGED) {
            item.imageView.animate().rotation(if (row.expanded) -180f else 0f).setInterpolator(decelerateInterpolator()).setDuration(150).withLayer()
        } else {
            val isTitle = row.data.type == ChannelGroupType.PLAYLIST

            // The header, when shown, counts as one more group, so 3 groups plus a header pass 4
            // to the indent calculation.
            val visibleGroups = if (context.showGroupHeader) context.visibleGroupCount + 1 else context.visibleGroupCount
            val indent = DelayUtils.computeMarginStart(visibleGroups, context, isTitle)
            val textView = item.textView
            val trailingIcon = item.imageView

            // Layout params are replaced only when the margin differs, since replacing them
            // requests a new layout pass.
            if ((textView.layoutParams as LinearLayout.LayoutParams).marginStart != indent) {
                textView.updateLayoutParams<LinearLayout.LayoutParams> {
                    marginStart = indent
                }
            }

            val typeface = if (isTitle) getTypeface() else getTypeface2()

            textView.setTypeface(typeface)

            // Playlist titles are one unit larger than the profile size, so a profile size of 14
            // gives 15.
            val textSize = (if (isTitle) DeviceProfile.profile.textSize + 1f else DeviceProfile.profile.textSize.toFloat())

            textView.setTextSize(textSize)

            textView.text = when (row.data.type) {
                ChannelGroupType.PLAYLIST -> row.groupLabel
                ChannelGroupType.FAVORITES -> context.getString(R.string.str0414)
                ChannelGroupType.ALL_CHANNELS -> context.getString(R.string.str00cd)
                ChannelGroupType.GROUP -> row.groupName
                else -> return ErrorHandler.unreachable()
            }

            val visibility = if (row.showExpander) View.VISIBLE else View.GONE

            trailingIcon.visibility = visibility

            // Rotation is set without animation so that a reused view at once shows its row's
            // expanded state.
            if (visibility == View.VISIBLE) trailingIcon.rotation = if (row.expanded) -180f else 0f
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder2, position: Int) {
        var row = getItem(position)
        // With no payloads, bindItem always takes the full-rebind path.
        holder.bindItem(row, emptyList())
    }

    override fun onBindViewHolder(holder: ItemViewHolder2, position: Int, payloads: List<Any>) {
        var row = getItem(position)
        holder.bindItem(row, payloads)
    }
}
