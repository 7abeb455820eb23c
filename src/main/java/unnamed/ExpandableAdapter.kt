/*
 * Binds the rows of an expandable category list from a shared diff-aware list adapter. Both
 * onBindViewHolder overloads send every bind through bindItem, with or without payloads. A row
 * holder keeps a reference back to this adapter, so its code can reach the host fragment. A
 * payload marking an expanded-state change only animates the row's arrow. Any other bind sets the
 * row's indent, typeface, text size, label and arrow from the item's category type and the host's
 * group count.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jkqyt.tivi.R

class ExpandableAdapter(
    /** A field for the Java row holder (CategoryRowHolder), which reads it directly. */
    @JvmField
    val host: VodBrowseFragment2
) : ListAdapterBase2<SectionItem, CategoryRowHolder>(
    ItemDiffCallback(host, 1)
) {
    /**
     * Only the first payload is checked, and it counts only if it is a ChannelPayload. For
     * example, an expanded Genre row bound with EXPANDED_STATE_CHANGED has its arrow turned to
     * -180 degrees over 150 ms, and the rest of the row keeps its last binding.
     */
    fun bindItem(holder: CategoryRowHolder, i: Int, payloads: List<Any>) {
        val item = getItem(i)
        val payload = payloads.firstOrNull() as? ChannelPayload
        val binding = holder.binding
        val isExpanded = item.expanded
        val kind = item.category
        // The host is reached through the holder's adapter. For holders made by
        // onCreateViewHolder, that adapter is this one.
        val host = holder.adapter.host
        binding.apply {
            // Without the fragment's view nothing is bound, so the row keeps whatever it last
            // showed.
            if (host.rootView == null) {
                return@apply
            }
            if (payload == ChannelPayload.EXPANDED_STATE_CHANGED) {
                with(imageView) {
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
            val isBroadcast = kind.type == SectionItem.Genre ||
                ((kind.type == SectionItem.All || kind.type == SectionItem.CurrentExpandable) &&
                    host.groupCount > 1)
            // With one group level, an All row gets the plain typeface. With two levels, it is
            // emphasized like a Genre header.
            val rowTypeface = if (isBroadcast) getTypeface() else getTypeface2()
            textView.apply {
                // The margin is compared before it is assigned. The layout params are only
                // reassigned, which requests a new layout, when the indent actually changed.
                val set = DelayUtils.computeMarginStart(host.groupCount, host, isBroadcast)
                if ((layoutParams as LinearLayout.LayoutParams).marginStart != set) {
                    val layoutParams1 = (layoutParams as LinearLayout.LayoutParams).apply {
                        marginStart = set
                    }
                    this@apply.layoutParams = layoutParams1
                }
                typeface =
                    rowTypeface
                // Emphasized rows are one unit larger than the profile size, so a profile size of
                // 14 becomes 15.
                textSize = if (isBroadcast) {
                    DeviceProfile.profile.textSize + 1.0f
                } else DeviceProfile.profile.textSize.toFloat()
                // Any category type outside these five makes the bind throw instead of leaving
                // stale text.
                text = when (kind.type) {
                    SectionItem.Genre -> item.title
                    SectionItem.Expandable -> host.getString(R.string.str0472)
                    SectionItem.Current -> item.subtitle
                    SectionItem.All -> host.getString(R.string.str01bd)
                    SectionItem.CurrentExpandable -> host.getString(R.string.str0186)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            imageView.apply {
                // Only Genre rows show the arrow. Its angle is set here without animation, so a
                // recycled row does not keep a previous row's rotation.
                visibility = if (kind.type != SectionItem.Genre) View.GONE else View.VISIBLE
                if (visibility == View.VISIBLE) {
                    rotation = if (isExpanded) {
                        -180f
                    } else 0f
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CategoryRowHolder, i1: Int) {
        bindItem(holder, i1, emptyList())
    }

    override fun onViewRecycled(holder: CategoryRowHolder) {
        // Work still pending for a row is cancelled when the view is handed back for reuse.
        holder.cancellable?.cancel(null)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CategoryRowHolder {
        return CategoryRowHolder(
            this,
            ListItemBinding2.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        )
    }

    override fun onBindViewHolder(
        viewHolder: CategoryRowHolder,
        i: Int,
        list: MutableList<Any>
    ) {
        // A payload list from the adapter goes through unchanged. An empty list here, as in the
        // other overload, means a full bind.
        bindItem(viewHolder, i, list)
    }
}
