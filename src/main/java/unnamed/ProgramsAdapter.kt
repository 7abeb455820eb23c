/*
 * Supplies the rows of the TV guide's channel list: channel rows built from layout008e, each
 * holding its own nested programme list, and plain header rows built from layout008f.
 * onCreateViewHolder takes a ready-made row view from the fragment's channelListeners pool when
 * one is returned, otherwise inflates, and wraps it in a binding of required children. Both
 * onBindViewHolder overloads go through bindRow, which uses a known payload to refresh one part of
 * the row and otherwise does a full bind. A full bind re-applies profile sizes only when
 * DeviceProfile.profile is a different object from the one the holder last used. onViewRecycled
 * clears selection, animations, jobs and nested-adapter state so a reused row starts clean, and
 * onViewAttachedToWindow re-syncs the nested list's scroll.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as FlexLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

import ar.zalvilin.core.ui.view.CustomConstraintLayout
import ar.zalvilin.core.ui.view.CustomImageView
import ar.zalvilin.tv.base.ui.view.CustomTextView
import ar.zalvilin.tv.base.ui.view.FlashingFrameView
import ar.zalvilin.tv.tvguide.ui.ChannelFrameLayout
import ar.zalvilin.tv.tvguide.ui.ProgramsLayoutManager
import ar.zalvilin.tv.tvguide.ui.ProgramsRecyclerView

import com.jkqyt.tivi.R

class ProgramsAdapter(
    @JvmField val fragment: TvGuideChannelsFragment
) : ListAdapterBase2<Any, RecyclerView.ViewHolder>(ObjectEquivalence(17)) {
    /** The rows' running expand animations, ended when the selection moves (ResumeDispatcher). */
    @JvmField
    val entries = ArrayList<Animator>()

    /**
     * Keeps up to 200 recycled views of view type 0 instead of RecyclerView's default per-type
     * limit of 5.
     */
    @JvmField
    val recycledViewPool = RecycledViewPool().also { it.setMaxRecycledViews(0, 200) }

    /**
     * Header holders, items that are not ChannelRowModel and fragments without a view all return
     * before anything is touched, so a torn-down fragment is never bound into.
     */
    fun bindRow(holder: AbstractViewHolder, position: Int, payloads: List<*>) {
        if (holder !is ProgramRowHolder) return
        val item = getItem(position) as? ChannelRowModel ?: return
        // Only the first payload is read; one that is not a DeviceType casts to null and leads to
        // the full bind in the else branch.
        val selectionChanged = CollectionUtils.firstPayload(payloads) as? DeviceType
        val binding = holder.binding
        val channel = item.channel
        val fragment = holder.owner.fragment
        if (fragment.view == null) return
        when (selectionChanged) {
            DeviceType.TEMPERATURE_UPDATED -> {
                holder.bindProgram(item)
            }

            DeviceType.PLAYBACK_STARTED -> {
                holder.updateVisibility(item, true)
            }

            DeviceType.ICON_CHANGED -> {
                holder.updateIcon(channel, false)
            }

            DeviceType.PLAYBACK_STOPPED -> {
                holder.loadIcon(channel, false)
            }

            DeviceType.PLAYBACK_PROGRESS -> {
                // Rebinds every programme cell with the UPDATE_STATUS payload instead of replacing
                // the list, e.g. 12 programmes give the range 0 to 11; a nested adapter of another
                // type leaves the row unchanged.
                val adapter = binding.programList.adapter as? ProgramsAdapter2 ?: return
                val count = adapter.programs.size
                adapter.notifyItemRangeChanged(0, count, UpdateType.UPDATE_STATUS)
            }

            else -> {
                val view = holder.itemView
                // The check is by identity, so the first bind (null) and any new profile object
                // re-apply the sizes, even if its values are equal.
                if (holder.dimensions == null || holder.dimensions !== DeviceProfile.profile) {
                    val dims = DeviceProfile.profile
                    holder.dimensions = dims
                    val height = dims.baseHeight
                    val padding = dims.padding
                    view.setSize(height = height)

                    binding.channelRoot.setProgramDetailsBackgroundMargin(height.toFloat())
                    // The channel column keeps its measured content width and gets the padding at
                    // both ends, e.g. content 120 px and padding 8 give a 136 px column with 8 px
                    // on each side.
                    binding.contentLayout.setSizeValues(binding.contentLayout.measureWidth(), padding)
                    val guidelineParams = binding.guideline.layoutParams as FlexLayoutParams
                    // The guideline sits baseHeight pixels from the top, matching the row height
                    // just set.
                    guidelineParams.guideBegin = height
                    binding.guideline.layoutParams = guidelineParams

                    val layoutParams = binding.programList.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = height
                    // The programme list is as tall as the row and starts after the column width
                    // read by startMarginFor.
                    layoutParams.setMarginStart(view.startMarginFor())
                    binding.programList.layoutParams = layoutParams

                    // Only the start padding changes, to half of the dimension; the other three
                    // sides keep their current values.
                    val paddingHalf = getDimenPxFromHost(R.dimen.dimen05b2, fragment) / 2
                    binding.programList.setPaddingRelative(
                        paddingHalf,
                        binding.programList.paddingTop, binding.programList.paddingEnd,
                        binding.programList.paddingBottom
                    )

                    // With option94 the icon is constrained below id0404 with a start margin of 8
                    // dp in strict mode or 16 dp otherwise; without it the icon is tied to the
                    // parent start (0 is PARENT_ID) and ends at id0230's start with no margin. -1
                    // is UNSET and clears a constraint.
                    val option94 = AppSettings.isOption94()
                    val lp = binding.channelIcon.layoutParams as FlexLayoutParams
                    val (iconWidth, iconHeight) = ProgramRowHolder.computeItemSize()
                    lp.width = iconWidth.toInt()
                    lp.height = iconHeight.toInt()
                    lp.startToStart = if (option94) -1 else 0
                    lp.topToBottom = if (option94) R.id.id0404 else -1
                    lp.endToStart = if (option94) -1 else R.id.id0230
                    lp.setMarginStart(
                        if (option94) {
                            if (AppSettings.isStrictMode()) dpToPx(8, fragment)
                            else dpToPx(16, fragment)
                        } else 0
                    )
                    binding.channelIcon.layoutParams = lp

                    // In compact mode the icon's scale and Y translation go back to neutral values
                    // each time sizes are applied.
                    if (fragment.isCompact) {
                        binding.channelIcon.scaleX = 1f
                        binding.channelIcon.scaleY = 1f
                        binding.channelIcon.translationY = 0f
                    }

                    // The subtitle is one unit larger than the title, e.g. a profile textSize of
                    // 14 gives 14 sp for the title and 15 sp for the subtitle.
                    binding.subtitleText.textSize = (dims.textSize + 1).toFloat()

                    val titleLp = binding.titleText.layoutParams as FlexLayoutParams
                    titleLp.topToBottom = if (option94) R.id.id0224 else R.id.id0404
                    binding.titleText.layoutParams = titleLp
                    binding.titleText.textSize = dims.textSize.toFloat()
                    fragment.applyItemStyle(holder.ensureOverlay(), false)
                }

                // A row counts as selected when the channel list's selected position equals this
                // holder's adapter position.
                val isSelected = fragment.binding.channelList.selectedPosition == holder.bindingAdapterPosition

                // State is pushed to unselected rows, or to a selected row while
                // fragment.channelHolder is null; a selected row with a channelHolder keeps its
                // current selection and expansion. Expansion is requested only outside compact
                // mode.
                if (!isSelected || fragment.channelHolder == null) {
                    holder.setSelectedState(isSelected, false)
                    holder.animateExpand(isSelected && !fragment.isCompact, false)
                }

                binding.subtitleText.run {
                    visibility = if (AppSettings.isStrictMode()) View.VISIBLE else View.GONE
                    // The channel index is shown, and its text set, only in strict mode.
                    if (visibility == View.VISIBLE) text = item.index.toString()
                }

                holder.bindTitle(item, null)
                holder.updateTextColors()
                holder.bindProgram(item)
                holder.updateVisibility(item, false)
                // The catchup logo shows only when the channel has catchup hours above zero and
                // the setting asks for it.
                binding.logoImage.visibility =
                    if (channel.effectiveCatchupHours > 0 && AppSettings.getShowCatchupIconInChannelsList()) View.VISIBLE
                    else View.GONE
                // SELECTION_CHANGED has no branch of its own, so it reaches this full bind and is
                // passed on to updateIcon as true.
                holder.updateIcon(channel, selectionChanged == DeviceType.SELECTION_CHANGED)
                holder.loadIcon(channel, true)

                // In compact mode a selected row refreshes the fragment's secondary panel, skipped
                // if that returns null; otherwise it refreshes its own overlay. The flag is true
                // only for a FAVORITE_CHANGED payload.
                if (holder.selected) {
                    val ov = if (fragment.isCompact) {
                        fragment.getOrInflateSecondaryPanel()
                    } else holder.ensureOverlay()
                    if (ov != null) fragment.updateOverlay(ov, selectionChanged == DeviceType.FAVORITE_CHANGED)
                }
            }
        }
    }

    /**
     * The view type is the layout resource id itself, so onCreateViewHolder can inflate straight
     * from it.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is ChannelRowModel) {
            R.layout.layout008e
        } else {
            R.layout.layout008f
        }
    }

    /**
     * Without payloads the row always takes the full bind path.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindRow(
            holder as AbstractViewHolder,
            position, Lists.EMPTY
        )
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ProgramRowHolder) {
            holder.setSelectedState(false, false)
            holder.animateExpand(false, false)
            holder.run {
                binding.channelRoot.isProgramDetailsBackgroundVisible = false
                binding.contentLayout.isLayoutLocked = false
                infoOverlay?.root?.isLayoutLocked = false
                // Both jobs are cancelled so they cannot act on the row after it is reused for
                // another channel.
                pendingJob?.cancel()
                animJob?.cancel()
                (binding.programList.adapter as? ProgramsAdapter2)?.also { adapter ->
                    (adapter.recyclerView?.layoutManager as? ProgramsLayoutManager)?.also {
                        it.pendingScrollOffset = 0
                        it.isSyncing = false
                    }
                    adapter.recyclerView?.scrollOffset = 0
                    // The nested adapter drops its list reference and returns to empty programmes
                    // and zeroed flags before the row is rebound.
                    adapter.recyclerView = null
                    adapter.programs = Lists.EMPTY
                    adapter.nowMillisFlag = 0L
                    adapter.selectedFlag = false
                    adapter.selectedPosition = 0
                    adapter.progressFlag = false
                }
            }
        }
    }

    /**
     * A reattached row's nested list picks up the shared scroll offset again and recomputes which
     * programmes are visible.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val adapter = (holder as? ProgramRowHolder)
            ?.binding?.programList?.adapter as? ProgramsAdapter2
        adapter?.apply {
            syncScrollOffset()
            updateVisibleRange()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = when (viewType) {
            // A view handed out by the pool is used as is; a null result falls back to inflating
            // the layout.
            R.layout.layout008e -> fragment.channelListeners.acquire() as View?
                ?: inflateView(parent, viewType, false)

            else -> inflateView(parent, viewType, false)
        }
        return when (viewType) {
            R.layout.layout008e -> {
                // Every child of the row is required; a missing one fails with its resource name
                fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(v, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + v.resources.getResourceName(id)
                    )
                // The children are passed in the binding's constructor order, and a missing one
                // throws before a holder exists.
                val items = ProgramGuideItemBinding(
                    v as ChannelFrameLayout,
                    requireView<FlashingFrameView>(R.id.id01af), requireView<CustomConstraintLayout>(R.id.id01e1),
                    requireView<Guideline>(R.id.id01e2), requireView<AppCompatImageView>(R.id.id0219),
                    requireView<CustomImageView>(R.id.id0224), requireView<AppCompatImageView>(R.id.id022a),
                    requireView<AppCompatImageView>(R.id.id0230), requireView<ViewStub>(R.id.id0322),
                    requireView<ProgramsRecyclerView>(R.id.id033b), requireView<CustomTextView>(R.id.id03db),
                    requireView<CustomTextView>(R.id.id0404)
                )
                ProgramRowHolder(this, items)
            }

            R.layout.layout008f -> {
                ChannelHeaderHolder(v as CustomTextView).also {
                    // The header text is formatted once, at creation, and is not changed at bind
                    // time.
                    v.text = fragment.getString(R.string.str0434, 10000)
                }
            }

            // An unknown view type has no holder to give.
            else -> error("Unhandled viewType: $viewType")
        }
    }

    /**
     * Partial updates reach bindRow with their payloads so it can pick a narrow branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindRow(
            holder as AbstractViewHolder, position,
            payloads
        )
    }
}

// No file of the tree holds the three layout helpers bindRow calls on the row's views; they are
// read from their names and use: the channel column (contentLayout) keeps its content width and
// takes the profile's padding at both ends, and the programme list starts past that column.

/** The width the view needs for its content, measured without limits. */
private fun View.measureWidth(): Int {
    // The raw UNSPECIFIED constant is a valid spec with size 0, so both axes are measured without
    // a limit.
    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    return measuredWidth
}

/** Gives the view the width and the padding at its start and end. */
private fun View.setSizeValues(width: Int, padding: Int) {
    // The padding is set first, and the width grows by twice the padding so the content keeps its
    // measured width.
    setPaddingRelative(padding, paddingTop, padding, paddingBottom)
    setSize(width = width + 2 * padding)
}

/** The start margin of a row's programme list: the width of the row's channel column. */
private fun View.startMarginFor(): Int = (findViewById<View>(R.id.id01e1)?.layoutParams?.width ?: 0).coerceAtLeast(0)
