package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jkqyt.tivi.R

class ExpandableAdapter(
    val host: VodBrowseFragment2
) : ListAdapterBase2<ExpandableItem, ExpandableViewHolder>(
    ItemDiffCallback(host, 1)
) {
    fun bindItem(holder: ExpandableViewHolder, i: Int, payloads: List<Any>) {
        val item = getItem(i)
        val payload = payloads.firstOrNull() as? ChannelPayload
        val binding = holder.binding
        val isExpanded = item.expanded
        val kind = item.kind
        val host = holder.owner.host
        binding.apply {
            // Without an expand listener nothing is bound, so the row keeps whatever it last
            // showed.
            if (host.expandListener == null) {
                return@apply
            }
            // An expand-state payload only animates the arrow and skips the text and margin
            // binding below; a full bind sets the rotation directly instead.
            if (payload == ChannelPayload.EXPANDED_STATE_CHANGED) {
                with(arrow) {
                    animate()
                        .rotation(
                            if (isExpanded) -180f else 0f
                        )
                        .setInterpolator(getDecelerateInterpolator())
                        .setDuration(150)
                        .withLayer()
                }
                return@apply
            }
            // Genre headers always, "all"/current entries only in nested levels, are emphasized
            val isBroadcast = kind.state == ExpandableItem.Genre ||
                ((kind.state == ExpandableItem.All || kind.state == ExpandableItem.CurrentExpandable) &&
                    host.depth > 1)
            textView.apply {
                val set = IndentUtils.startMargin(host.depth, host, isBroadcast)
                // Layout params are reassigned only when the margin differs, which avoids a
                // relayout on every bind.
                if ((layoutParams as LinearLayout.LayoutParams).marginStart != set) {
                    val layoutParams1 = (layoutParams as LinearLayout.LayoutParams).apply {
                        marginStart = set
                    }
                    this@apply.layoutParams = layoutParams1
                }
                typeface =
                    if (isBroadcast) getTypeface() else getTypeface2()
                textSize = if (isBroadcast) {
                    DeviceProfile.profile.textSize + 1.0f
                } else DeviceProfile.profile.textSize
                text = when (kind.state) {
                    ExpandableItem.Genre -> item.title
                    ExpandableItem.Expandable -> host.getString(R.string.str0472)
                    ExpandableItem.Current -> item.subtitle
                    ExpandableItem.All -> host.getString(R.string.str01bd)
                    ExpandableItem.CurrentExpandable -> host.getString(R.string.str0186)
                }
            }
            arrow.apply {
                // Only genre rows show the arrow; its rotation is set only while visible, -180
                // when expanded and 0 otherwise.
                visibility = if (kind.state != ExpandableItem.Genre) View.GONE else View.VISIBLE
                if (visibility == View.VISIBLE) {
                    rotation = if (isExpanded) {
                        -180f
                    } else 0f
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ExpandableViewHolder, i1: Int) {
        // An empty payload list takes the full bind path, never the arrow animation.
        bindItem(holder, i1, emptyList())
    }

    override fun onViewRecycled(holder: ExpandableViewHolder) {
        // Pending work on the holder is cancelled on recycling; a null cancellable is skipped.
        holder.cancellable?.cancel(null)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ExpandableViewHolder {
        return ExpandableViewHolder(
            this,
            ListItemBinding2.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        )
    }

    override fun onBindViewHolderWithPayloads(
        viewHolder: ExpandableViewHolder,
        i: Int,
        list: MutableList<Any>
    ) {
        bindItem(viewHolder, i, list)
    }
}
