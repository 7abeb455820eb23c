/*
 * A RecyclerView adapter that lists `ContentItem` episodes for a `SearchFragment`.
 * `onCreateViewHolder` inflates the card and builds a `CardItemBinding`, checking that each child
 * view exists. `onBindViewHolder` reapplies sizes when the device profile changes, then fills in
 * the title, time, a live progress bar, a score line and the row margin. When `playbackInfo` is
 * set, it also chooses up to two status icons from the host view model's recordings and reminders.
 * `items` and `playbackInfo` are plain fields, so assigning them does not refresh the list by
 * itself.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ar.zalvilin.tv.base.ui.view.CustomProgressBar
import ar.zalvilin.tv.base.ui.view.CustomTextView
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView
import com.jkqyt.tivi.R

class EpisodeAdapter3(
    @JvmField val host: SearchFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When this is null, `onBindViewHolder` never calls `bindImage`, so the two icon slots keep
     * whatever they showed before.
     */
    @JvmField var playbackInfo: ChannelForTvGuide? = null

    @JvmField var items: List<ContentItem> = emptyList()

    init {
        // Stable ids let RecyclerView match rows across updates, which relies on each item's `id`
        // being unique within `items`.
        setHasStableIds(true)
    }

    /**
     * The parameter is an adapter position, not an item.
     */
    override fun getItemId(item: Int) = items[item].id

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The items and the host are read through the holder's `adapter` further down, not through
        // `this`.
        val holder = holder as CardViewHolder
        val adapter = holder.adapter
        val binding = holder.viewModel

        val state = holder.listener
        // `holder.listener` stores the profile last applied to this holder. Sizes are reset only
        // when the profile object differs by identity.
        if (state == null || state !== DeviceProfile.profile) {
            holder.listener = DeviceProfile.profile

            binding.titleText.textSize =
                holder.listener!!.titleTextSize

            (binding.posterImage as CustomTextView).textSize =
                holder.listener!!.subtitleTextSize

            binding.subtitleText.textSize =
                holder.listener!!.subtitleTextSize

            // The two icon slots are squares with the profile's `iconSize` as their side.
            binding.badgeImage.updateLayoutParams {
                width = holder.listener!!.iconSize
                height = holder.listener!!.iconSize
            }

            binding.iconImage.updateLayoutParams {
                width = holder.listener!!.iconSize
                height = holder.listener!!.iconSize
            }
        }

        val items = adapter.items
        val host = adapter.host
        val item = items[position]

        binding.titleText.text = item.title
        // Whether the item is live sets the title's colour state here and, further down, whether
        // the progress bar is shown.
        val aing = item.isLive()

        binding.titleText.setTextColorByState(aing)

        (binding.posterImage as CustomTextView).text = item.formatTime(true)

        val playbackInfo = adapter.playbackInfo
        if (playbackInfo != null) {
            // Status icons: the reminder icon goes first, empty slots are dropped.
            val dd = ArrayList<Drawable?>()
            // Looks up a recording of this channel that starts at the item's start time.
            val recording = BaseBrowseFragment.findMediaItem(
                host.viewModel.recordings.value, playbackInfo.id, item.startTime, false
            )
            dd.add(
                when {
                    // With no recording, the catch-up icon (`focusedDrawable`) appears only when
                    // `item.matches` accepts the channel's `effectiveCatchupHours`.
                    recording == null ->
                        if (item.matches(playbackInfo.effectiveCatchupHours, false)) {
                            holder.focusedDrawable
                        } else {
                            null
                        }
                    // An airing recording is checked first, so it shows `placeholderDrawable` even
                    // when the item is downloadable. Otherwise a downloadable item shows
                    // `selectedDrawable`.
                    recording.isAiring() -> holder.placeholderDrawable
                    item.isDownloadable() -> holder.selectedDrawable
                    else -> null
                }
            )

            // The reminder icon needs both a matching reminder for this channel and start time and
            // a downloadable item. Inserting it at index 0 puts it ahead of the status icon.
            if (BaseBrowseFragment.findEntryById(host.viewModel.reminders.value, playbackInfo.id, item.startTime) != null &&
                item.isDownloadable()
            ) {
                dd.add(0, holder.pressedDrawable)
            }

            // Dropping the null entries moves the remaining icons left. For example, [null]
            // becomes [], so both slots get null. [reminder, catchup] puts the reminder in
            // badgeImage and catch-up in iconImage.
            dd.removeAll { it == null }

            // The list has at most two entries. `getOrNull` gives null for any empty slot, so
            // `bindImage` receives null for it.
            holder.bindImage(dd.getOrNull(0), binding.badgeImage)

            holder.bindImage(dd.getOrNull(1), binding.iconImage)
        }

        (binding.spacer as CustomProgressBar).apply {
            // The progress value is updated only while the bar is visible. A hidden bar keeps its
            // old value.
            visibility = when {
                item.isLive() -> View.VISIBLE
                else -> View.GONE
            }

            if (visibility == View.VISIBLE) {
                progress = item.getPercent(null)
            }
        }

        // A null score hides the subtitle. Otherwise the score is cut to an integer, so 7.9 is
        // shown as 7.
        val percent = item.getScore(null, null)
        binding.subtitleText.setTextOrHide(
            when {
                percent != null -> host.getString(R.string.str045a, percent.toInt())
                else -> null
            },
            true
        )

        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Every row except the first gets a top margin of 4 dp. The params are assigned back
            // so that the new margin takes effect.
            topMargin = when {
                position != 0 -> dpToPx(4, host)
                else -> 0
            }

            holder.itemView.layoutParams = this
        }
    }

    /**
     * Cancels the job held in the holder's `item`, if there is one, when the row is recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as CardViewHolder).item?.cancel(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout008a, parent, false)
        // `missingId` always holds the id currently being looked up. If a lookup fails, the
        // exception names that first missing child.
        var missingId = R.id.id022c
        val posterImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.id022c)
        if (posterImage != null) {
            missingId = R.id.id022d
            val iconImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.id022d)
            if (iconImage != null) {
                missingId = R.id.id0304
                val progressBar = ViewBindings.findChildViewById<CustomProgressBar>(view, R.id.id0304)
                if (progressBar != null) {
                    missingId = R.id.id040f
                    val badgeText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.id040f)
                    if (badgeText != null) {
                        missingId = R.id.id0410
                        val subtitleText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.id0410)
                        if (subtitleText != null) {
                            missingId = R.id.id0411
                            val titleText = ViewBindings.findChildViewById<ForceLayoutTextView>(view, R.id.id0411)
                            if (titleText != null) {
                                val binding = CardItemBinding(
                                    view as ConstraintLayout,
                                    posterImage,
                                    iconImage,
                                    progressBar,
                                    badgeText,
                                    subtitleText,
                                    titleText
                                )
                                return CardViewHolder(this, binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. The message gives the resource name of
        // that child.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
