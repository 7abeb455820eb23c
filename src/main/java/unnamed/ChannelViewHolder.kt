/*
 * A RecyclerView holder that binds either a list item layout (viewType 0) or a controls layout
 * (viewType 1). Clicks on a list item go to the owning adapter, while the controls layout sends
 * clicks and long presses to the presenter's recent-channel handlers. Focus changes reach
 * applyFocus through FocusStateListener. It scales and raises the view, then reports the focus
 * state to adapter.content on the play thread. bindTitle and updateProgress cast item to
 * ControlsLayout, so they suit only viewType 1 holders.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as FlexLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ChannelViewHolder(
    @JvmField val adapter: ChannelAdapter,
    view: View,
) : RecyclerView.ViewHolder(view){
    /**
     * Only the secondary constructors set ownerAdapter and item, so a holder built through the
     * primary constructor alone throws when either is read.
     */
    lateinit var ownerAdapter: ChannelAdapter
    lateinit var item: ViewBinding
    /**
     * 0 for the list item binding, 1 for the controls layout, set by the matching constructor.
     */
    var viewType = 0

    init {
        view.onFocusChangeListener = FocusStateListener(this, 7, adapter.presenter)
    }

    var focusJob: kotlinx.coroutines.Job? = null

    fun applyFocus(focused: Boolean, fromTouch: Boolean){
        val playerFragment = adapter.presenter
        // A focused view grows to 113% and its elevation rises from 4 to 8 dp; fromTouch is handed
        // on to scaleView.
        val targetScale = if (focused) 1.13f else 1.0f
        itemView.scaleView(targetScale, fromTouch)

        val elevation = if (focused) 8 else 4
        itemView.elevation = dpToPxF(elevation, playerFragment)

        // Only the latest focus change may still be running
        focusJob?.cancel(null)
        // The focus flag is sent to adapter.content on the play thread, from a coroutine tied to
        // the presenter's lifecycle.
        focusJob = playerFragment.lifecycleScope.launch {
            adapter.presenter.doOnPlayThread {
                adapter.content.setIsFocused(focused, this@ChannelViewHolder)
            }
        }
    }

    constructor(
        adapter: ChannelAdapter,
        binding: ListItemBinding,
    ) : this(adapter, binding.rootView as ConstraintLayout) {
        viewType = 0
        ownerAdapter = adapter
        item = binding
        val itemView = this.itemView as ConstraintLayout
        bindClick(adapter.presenter, itemView) { ownerAdapter.onItemClicked(this@ChannelViewHolder) }
        itemView.handleKeys()
    }

    constructor(
        adapter: ChannelAdapter,
        controls: ControlsLayout,
    ) : this(adapter, controls.rootView){
        viewType = 1
        ownerAdapter = adapter
        item = controls
        itemView.clipToOutline = true
        val playerFragment = adapter.presenter
        bindClick(playerFragment, itemView) { playerFragment.onRecentChannelClicked() }
        // Returning true consumes the long press; handleKeys gets the same handler for key-driven
        // long presses.
        itemView.setOnLongClickListener {
            playerFragment.onRecentChannelLongClicked(it)
            true
        }
        itemView.handleKeys(onLongClick = adapter.presenter::onRecentChannelLongClicked)
    }

    /**
     * Casts item to ControlsLayout, so calling this on a list item holder throws
     * ClassCastException.
     */
    fun bindTitle(state: PlayerChannel, showTitle: Boolean, epgExpanded: Boolean) {
        with(item as ControlsLayout){
            titleView.visibility = if (showTitle) View.VISIBLE else View.GONE
            val visible = titleView.visibility == View.VISIBLE
            if (visible) {
                val item = state.channel
                var title = item.displayName
                if (AppSettings.isStrictMode() && !epgExpanded){
                    // In strict mode with the EPG collapsed, the channel number is put before the
                    // name, e.g. number 5 and name "News" give "5  News".
                    title = "${state.number}  $title".trim().toString()
                }
                titleView.text = title
                titleView.textSize = if (epgExpanded) 18f else SizeConfig.spec.height
                // Layout params are rewritten only when the gravity differs from the target, so
                // repeated binds in the same mode skip this block.
                if (titleView.gravity != if (epgExpanded) Gravity.CENTER_HORIZONTAL else Gravity.NO_GRAVITY) {
                    titleView.gravity = if (epgExpanded) Gravity.CENTER_HORIZONTAL else Gravity.NO_GRAVITY
                    titleView.isSingleLine = !epgExpanded
                    titleView.maxLines = if (epgExpanded) 2 else 1
                    val playerFragment = ownerAdapter.presenter
                    titleView.layoutParams =
                        (titleView.layoutParams as FlexLayoutParams).apply {
                            // 0 is ConstraintLayout's parent id and -1 its unset value, so the
                            // title is pinned to the parent's top only while expanded.
                            topToTop = if (epgExpanded) 0 else -1
                            topMargin = if (epgExpanded) 4.px(playerFragment) else 0
                            marginStart = if (epgExpanded) 16.px(playerFragment) else 8.px(playerFragment)
                            marginEnd = if (epgExpanded) 16.px(playerFragment) else 8.px(playerFragment)
                        }
                }
            }
        }
    }

    fun updateProgress(state: PlayerChannel) {
        (item as ControlsLayout).programView.apply {
            // A missing content item counts as zero progress, giving an empty bar; e.g. progress
            // 0.25 on a 400 px wide view gives 100 px.
            val progress = state.contentItem?.getProgress(null) ?: 0f
            setProgressWidth((progress * width).roundToInt())
        }
    }
}
