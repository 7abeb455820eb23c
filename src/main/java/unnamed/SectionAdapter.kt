/*
 * A RecyclerView adapter that binds the SectionItem rows of a VodBrowseFragment to
 * ExpandableViewHolder views inflated from ListItemBinding2. Both onBindViewHolder overloads go
 * through updateItemView. If the last payload is EXPANDED_STATE_CHANGED, the bind only animates
 * the expand arrow. Any other bind sets the title's margin, typeface, size and text from the
 * section type and the fragment's group count. Recycling a holder cancels its expandJob.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jkqyt.tivi.R

class SectionAdapter(@JvmField val owner: VodBrowseFragment) :
    ListAdapterBase2<SectionItem, RecyclerView.ViewHolder>(ItemDiffCallback(owner, 2)) {

    fun updateItemView(holder: ExpandableViewHolder, position: Int, payloads: List<Any>) {
        val item = getItem(position)
        // Only the last payload counts; no payloads, or a payload of another type, gives a full
        // rebind.
        val expandedEvent = payloads.lastOrNull() as? ExpandedStateEvent
        val binding = holder.binding
        val isExpanded = item.expanded
        val section = item.category
        val fragment = holder.adapter.owner
        val rowsView = fragment.rootView
        // Without the fragment's view nothing is bound, so the row keeps its previous content.
        rowsView ?: return

        // This is a partial update: the arrow rotates over 150 ms to -180 degrees when expanded,
        // or back to 0, and the full rebind is skipped.
        if (expandedEvent == ExpandedStateEvent.EXPANDED_STATE_CHANGED) {
            val rotation = if (isExpanded) -180f else 0f
            binding.imageView.animate()
                .rotation(rotation)
                .setInterpolator(getDecelerateInterpolator())
                .setDuration(150L)
                .withLayer()
            return
        }

        val state = section.type
        val displayMode = StringFormatter.resolveMode(state)
        // Emphasis is on for mode 0, and for modes 3 and 4 only when there is more than one group;
        // for example, mode 3 with groupCount 1 gets the plain typeface and the base text size.
        val showNowPlaying =
            displayMode == 0 || ((displayMode == 3 || displayMode == 4) && fragment.groupCount > 1)
        val marginStart = DelayUtils.computeMarginStart(fragment.groupCount, fragment, showNowPlaying)

        val titleView = binding.textView
        val expandIcon = binding.imageView
        // The layout params are reassigned only when the margin differs, which avoids a layout
        // request for an unchanged row.
        if ((titleView.layoutParams as LinearLayout.LayoutParams).marginStart != marginStart) {
            val lp = titleView.layoutParams as LinearLayout.LayoutParams
            lp.marginStart = marginStart
            titleView.layoutParams = lp
        }

        titleView.typeface = if (showNowPlaying) getTypeface() else getTypeface2()
        // An emphasised title is one unit larger than the profile's text size.
        titleView.textSize = if (showNowPlaying) DeviceProfile.profile.textSize + 1f else DeviceProfile.profile.textSize.toFloat()

        // Modes 0 and 2 show the item's own title or subtitle, while 1, 3 and 4 use fixed strings.
        // Any other mode calls ErrorHandler.unreachable and returns without touching the text or
        // the arrow.
        titleView.text = when (StringFormatter.resolveMode(state)) {
            0 -> item.title
            1 -> fragment.getString(R.string.str0473)
            2 -> item.subtitle
            3 -> fragment.getString(R.string.str01bd)
            4 -> fragment.getString(R.string.str0186)
            else -> {
                ErrorHandler.unreachable<Unit>()
                return
            }
        }

        // The arrow appears only for type 1. On a full bind its rotation is set to the expanded
        // state without animation.
        expandIcon.visibility = if (state == 1) View.VISIBLE else View.GONE
        if (expandIcon.visibility == View.VISIBLE) {
            expandIcon.rotation = if (isExpanded) -180f else 0f
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        updateItemView(holder as ExpandableViewHolder, position, emptyList())
    }

    /**
     * This cancels any expandJob still attached to the holder before its view is reused for
     * another position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ExpandableViewHolder).expandJob?.cancel(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ExpandableViewHolder(this, ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        updateItemView(holder as ExpandableViewHolder, position, payloads)
    }
}
