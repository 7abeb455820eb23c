/*
 * Turns a list of PlayerChannel values into rows for a RecyclerView and binds each row.
 * updateItems builds the item list, which can hold a guide row, a history row, one ChannelItem2
 * per channel and an EmptyItem, and rebinds only when that list changes. getItemViewType maps each
 * item to a layout, onCreateViewHolder wraps it in a ChannelViewHolder, and onBindViewHolder fills
 * it. The PlayerFragment presenter supplies placeholders, titles and the audio-only flag. It also
 * gets focus changes through FocusedRow and the panel request from onItemClicked.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.Drawable

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import ar.zalvilin.core.ui.view.CustomImageView
import ar.zalvilin.tv.base.ui.view.CustomTextView
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView
import ar.zalvilin.tv.base.ui.view.ProgramTextView

import com.jkqyt.tivi.R

/**
 * The presenter is called during binding for the placeholder drawable, isAudioOnly, the title
 * fallback and dimension lookups. It also receives updateInfoViews and showPanel calls.
 */
class ChannelAdapter(
    @JvmField
    val presenter: PlayerFragment
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry must be a LongValueSource, because getItemId casts to it. A ChannelItem2 entry
     * also selects the channel layout. Code that assigns this list directly must then call
     * updateItems() so the rows are bound again.
     */
    @JvmField
    var items: List<Any?> = emptyList()

    init {
        // Set in init so stable ids are on before any observer attaches. RecyclerView refuses the
        // change once observers are registered. Rows are then matched across notifyDataSetChanged
        // by getItemId.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id is the item's own value. Two entries with the same value would share one id, and
        // a non-LongValueSource entry throws ClassCastException here.
        return (items[position] as LongValueSource).value
    }

    /**
     * For example, three channels with isOption44 true and isAnimated false give [TvGuideItem,
     * ChannelItem2 ×3, EmptyItem], five rows.
     */
    fun updateItems(values: List<PlayerChannel>) {
        val newItems: MutableList<Any?> = ArrayList()
        // Compared with true, so only a true result adds the guide row.
        if (AppSettings.isOption44() == true) {
            newItems.add(TvGuideItem.INSTANCE)
        }
        if (AppSettings.isAnimated()) {
            newItems.add(HistoryHeaderItem.INSTANCE)
        }
        for (channelData in values) {
            newItems.add(ChannelItem2(channelData))
        }
        // With no channels, EmptyItem is added only when neither marker row was added. An empty
        // list with isAnimated true yields just [HistoryHeaderItem]. With channels, EmptyItem
        // always closes the list.
        if (values.isEmpty()) {
            if (AppSettings.isOption44() != true) {
                if (!AppSettings.isAnimated()) {
                    newItems.add(EmptyItem)
                }
            }
        }
        else {
            newItems.add(EmptyItem)
        }
        // When the new list compares equal to the current one, nothing is replaced or redrawn.
        // This avoids a full rebind on repeated identical updates.
        if (!Equality.areEqual(items, newItems)) {
            items = newItems
            notifyDataSetChanged()
        }
    }

    /** The strip's [items] were set as they are (a typed channel number's matches, SeekTask 8): its rows are bound again. */
    fun updateItems() {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        vh as ChannelViewHolder
        val item: Any? = items[position]
        val viewType: Int = vh.viewType
        // The holder's viewType of 0 takes the marker-row path; any other value is bound as a
        // channel row and needs a ChannelItem2.
        if (viewType == 0) {
            val binding: ListItemBinding = vh.item as ListItemBinding
            val view: View = vh.itemView
            vh.applyFocus(view.hasFocus(), false)
            // Marker items are matched by equality with their singletons. Any other item here,
            // such as EmptyItem, gets the third icon and text pair.
            if (item == TvGuideItem.INSTANCE) {
                (binding.firstView as AppCompatImageView).setImageResource(R.drawable.draw0177)
                (binding.secondView as CustomTextView).setText(R.string.str0411)
            }
            else {
                if (item == HistoryHeaderItem.INSTANCE) {
                    (binding.firstView as AppCompatImageView).setImageResource(R.drawable.draw0142)
                    (binding.secondView as CustomTextView).setText(R.string.str01bd)
                }
                else {
                    (binding.firstView as AppCompatImageView).setImageResource(R.drawable.draw012f)
                    (binding.secondView as CustomTextView).setText(R.string.str003e)
                }
            }
            view.applyDefaultAlpha()
        }
        else {
            val controls: ControlsLayout = vh.item as ControlsLayout
            val presenter: PlayerFragment = vh.ownerAdapter.presenter
            val view2: View = vh.itemView
            vh.applyFocus(view2.hasFocus(), false)
            val channelData: PlayerChannel = (item as ChannelItem2).channelData
            // Compact mode is on when the refresh-rate switch is set or the presenter is
            // audio-only. It decides the title binding, the image anchor, the margins and whether
            // the image callback runs.
            val compact: Boolean = AppSettings.getSwitchScreenRefreshRate() || presenter.isAudioOnly
            vh.bindTitle(channelData, compact, false)
            val i = if (compact) R.id.id03db else R.id.id0411
            val imageView: CustomImageView = controls.imageView as CustomImageView
            val layoutParams: ViewGroup.LayoutParams? = imageView.layoutParams
            val constraintParams: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
            // Layout params are rewritten only when the anchor changes, so rebinding in the same
            // mode does not request a new layout. Compact uses margins 6 and 2, the full mode 12
            // and 8, both passed through getDimenPxFromHost.
            if (constraintParams.bottomToTop != i) {
                constraintParams.bottomToTop = i
                constraintParams.topMargin = getDimenPxFromHost(if (compact) 6 else 12, presenter)
                constraintParams.bottomMargin = getDimenPxFromHost(if (compact) 2 else 8, presenter)
                imageView.setLayoutParams(constraintParams)
            }
            var source: ChannelDataSource? = null
            if (compact) {
                source = channelData.channel.dataSource
                loadImageWithTransform(presenter, source, imageView, presenter.getPlaceholderDrawable(), 0, null)
            }
            else {
                source = channelData.channel.dataSource
                // In full mode the title is bound again with its third argument true once the
                // image loader invokes this callback.
                loadImageWithTransform(presenter, source, imageView, presenter.getPlaceholderDrawable(), 0, {
                    vh.bindTitle(channelData, false, true)
                })
            }
            val contentItem: ContentItem? = channelData.contentItem
            val titleView = controls.titleView as ForceLayoutTextView
            val programView = controls.programView as ProgramTextView
            // A null contentItem passes a null title, leaving the fallback to titleOrDefault.
            val titleOrDefault: CharSequence? = presenter.titleOrDefault(contentItem?.title)
            titleView.setText(titleOrDefault)
            titleView.setTextSize(SizeConfig.spec.height)
            BaseBrowseFragment.setTitleColor(titleView, contentItem)
            // The flag is set first and guards a one-time setup per view. Reused holders skip
            // re-resolving and re-bounding the icons.
            if (!programView.drawablesInitialized) {
                programView.drawablesInitialized = true
                programView.clipEnabled = false
                programView.prepareText()
                programView.prepareLayout()
                programView.leftIcon = programView.resolveDrawable(programView.leftIcon)
                programView.rightIcon = programView.resolveDrawable(programView.rightIcon)
                val leftIcon2: Drawable? = programView.leftIcon
                if (leftIcon2 != null) {
                    val left = 0
                    val top = 0
                    val iconSize: Int = programView.iconSize
                    val right = iconSize
                    val bottom = iconSize
                    // Icons are bounded as squares from the origin; an iconSize of 24 gives (0, 0,
                    // 24, 24).
                    leftIcon2.setBounds(left, top, right, bottom)
                    val rightIcon2: Drawable? = programView.rightIcon
                    if (rightIcon2 != null) {
                        val left2 = 0
                        val top2 = 0
                        val iconSize2: Int = programView.iconSize
                        val right2 = iconSize2
                        val bottom2 = iconSize2
                        rightIcon2.setBounds(left2, top2, right2, bottom2)
                    }
                }
                programView.invalidate()
            }
            // updateProgress runs now if the view has a width, or if it is laid out with no layout
            // pending. Otherwise it waits for the next layout.
            if (programView.width > 0) {
                vh.updateProgress(channelData)
            }
            else {
                if (programView.isLaidOut()) {
                    if (programView.isLayoutRequested() == false) {
                        vh.updateProgress(channelData)
                    }
                    else {
                        // The listener removes itself on its first call, so it fires once. It
                        // updates progress only if that layout produced a positive width.
                        programView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                view.removeOnLayoutChangeListener(this)
                                if (view.width > 0) {
                                    vh.updateProgress(channelData)
                                }
                            }
                        } as View.OnLayoutChangeListener)
                    }
                }
                else {
                    programView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            view.removeOnLayoutChangeListener(this)
                            if (view.width > 0) {
                                vh.updateProgress(channelData)
                            }
                        }
                    } as View.OnLayoutChangeListener)
                }
            }
            view2.applyDefaultAlpha()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as ChannelViewHolder
        // Cancels the holder's pending focusJob, if any, before the holder is reused for another
        // row.
        holder.focusJob?.cancel(null)
    }

    override fun getItemViewType(position: Int): Int {
        // Layout resource ids serve as view types, so onCreateViewHolder inflates straight from
        // the type. Only ChannelItem2 gets the channel layout.
        return if (items[position] is ChannelItem2) R.layout.layout0071 else R.layout.layout0070
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as ChannelViewHolder
        // A detached row is drawn as unfocused, so it does not come back showing stale focus.
        holder.applyFocus(false, false)
    }

    fun getItem(position: Int): LongValueSource? {
        // Unlike getItemId, this returns a nullable value through CollectionUtils.getItemAt.
        return CollectionUtils.getItemAt(position, items) as LongValueSource?
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateView(parent!!, viewType, false)
        if (viewType == R.layout.layout0070) {
            // missingId tracks the lookup in progress, so the exception names the first absent
            // child. If the icon is found but the label is not, it names id03ef.
            var missingId = R.id.id021f
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.id021f)
            if (icon != null) {
                missingId = R.id.id03ef
                val label = ViewBindings.findChildViewById<CustomTextView>(view, R.id.id03ef)
                if (label != null) {
                    val binding = ListItemBinding(view as ConstraintLayout, icon, label)
                    return ChannelViewHolder(this, binding)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == R.layout.layout0071) {
            // Channel rows bind through ControlsLayout.bind, which supplies the image, title and
            // program views used in onBindViewHolder.
            return ChannelViewHolder(this, ControlsLayout.bind(view))
        }
        // Any type not produced by getItemViewType throws IllegalStateException.
        error("Unhandled viewType: $viewType")
    }

    /**
     * A row of the list layout (the notes shown when the strip has no channels) was clicked: the
     * host's channel panel opens, focused, so a channel can be picked there.
     */
    fun onItemClicked(holder: ChannelViewHolder) {
        // A holder with no adapter position, such as one whose row was just removed, ignores the
        // click.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            PlayerFragment.showPanel(presenter, 0, true, 0)
        }
    }

    /** The strip's focused row; its channel is named in the panel's header. */
    val content = FocusedRow()

    /**
     * Inner class, so it reads the adapter's presenter and items through getItem.
     */
    inner class FocusedRow {
        /** A row gained ([focused]) or lost the focus; the header follows the focused one. */
        fun setIsFocused(focused: Boolean, holder: ChannelViewHolder) {
            // Losing focus changes nothing, so the header keeps the last focused row until another
            // gains focus.
            if (focused) {
                presenter.updateInfoViews(getItem(holder.bindingAdapterPosition))
            }
        }
    }

    override fun getItemCount(): Int {
        // The count includes the marker rows and EmptyItem, not just channels.
        return items.size
    }
}
