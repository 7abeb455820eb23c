package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.snackbar.Snackbar
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import com.jkqyt.tivi.R

/**
 * ViewHolder for program cells.
 */
class PageViewHolder(
    val parent: PlayerProgramsAdapter,
    val views: CardItemBinding,
) : RecyclerView.ViewHolder(views.root) {
    @JvmField var pendingJob: Job? = null
    var loadJob: Job? = null
    val emptyDrawable = LiveBadgeDrawable(true)
    var isExpanded = true
    val primaryIcon: Drawable? = getDrawableOrNull(R.drawable.draw0143, parent.fragment)
    val secondaryIcon: Drawable? = getDrawableOrNull(R.drawable.draw0118, parent.fragment)
    val tertiaryIcon: Drawable? = getDrawableOrNull(R.drawable.draw0161, parent.fragment)
    val defaultIcon: Drawable? = getDrawableOrNull(R.drawable.draw0163, parent.fragment)

    init {
        val view = views.root
        val fragment = parent.fragment
        // The collapsed subtitle width depends on the title width, so it is recomputed after every
        // layout change.
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateLayoutWeight() }
        view.onFocusChangeListener = FocusStateListener(this, 8, fragment)
        view.setOnClickListener(::onItemClicked)
        // Returning true consumes the long click. Both this listener and the long-press hook open
        // the context menu.
        view.setOnLongClickListener {
            onItemLongClicked(it)
            true
        }
        view.setOnLongClickListener(LongClickHandler(3, this))
    }

    fun onItemClicked(view: View) {
        val fragment = parent.fragment
        val channel = fragment.currentChannel ?: return
        val i = bindingAdapterPosition
        // -1 means the holder has no adapter position, for example after removal, so there is
        // nothing to open.
        if (i != -1) {
            // The id is read before launching, so a later rebind of this holder cannot change
            // which program opens.
            val id = parent.items.get(i).program.id
            fragment.lifecycleScope.launch {
                val program = IoContext(channel).programDao().getById(id) ?: return@launch
                // Epoch seconds shifted by the channel offset in hours. For example, an offset of
                // 2 adds 7200 s.
                val currentTimeMillis =
                    (System.currentTimeMillis() / 1000L) + (channel.tvOffset.toLong() * 3600L)
                val isPast = currentTimeMillis >= program.startSeconds
                if (fragment.cardHeightOption == 1) {
                    // A negative value is treated as 0.
                    val recordValue = Math.max(0, channel.recordValue)
                    val hasRecording = channel.recordedPrograms.any { it.id == id }
                    // Opening is allowed below capacity, for an already recorded program, or once
                    // the program has started. Otherwise a snackbar is shown.
                    if (recordValue < channel.capacity || hasRecording || isPast) {
                        fragment.displayInTv(program, isPast, view, false)
                    } else {
                        Snackbar.make(
                            view, R.string.str0452,
                            Snackbar.LENGTH_SHORT,
                        ).show()
                    }
                } else {
                    fragment.displayInTv(program, isPast, view, false)
                }
            }
        }
    }

    fun onItemLongClicked(view: View) {
        view.showContextMenu()
    }

    /** LongClickHandler kind 3's call: the row's long click opens its context menu. */
    fun onLongClick(view: View) = onItemLongClicked(view)

    /**
     * Shows a row of the programme list: a day header (type 2) its date, a programme (type 1) its
     * start time; the live mark follows updateVisibility.
     */
    fun bind(item: ProgramListItem) {
        val start = LocalDateTime.ofInstant(Instant.ofEpochSecond(item.program.startSeconds), ZoneId.systemDefault())
        views.titleText.text = if (item.type == 2) {
            DisplayUtils.getWeekdayDateFormatter().format(start)
        } else {
            DisplayUtils.getTimeFormatter().format(start)
        }
        updateVisibility(item)
    }

    fun updateVisibility(item: ProgramListItem) {
        val fragment = parent.fragment
        // Collapsed holders hide the poster but keep its space, because INVISIBLE still takes part
        // in layout.
        if (!isExpanded) {
            views.posterImage.visibility = View.INVISIBLE
            return
        }
        val channel = fragment.currentChannel
        val posterVisibility =
            when {
                channel != null &&
                    channel.id == AppSettings.settings.lastChannelId &&
                    item.type != 2 -> {
                    val l = fragment.playbackTimeSeconds()
                    // Without a pending refresh time, the check uses the current time in seconds.
                    val l1 = l ?: (System.currentTimeMillis() / 1000L)
                    if (item.program.isInRange(l1) && fragment.isPlaybackActive(false)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                else -> View.GONE
            }
        views.posterImage.visibility = posterVisibility
    }

    fun loadThumbnail(movie: TvGuideProgram, url: String) {
        val fragment = parent.fragment
        val job = loadJob
        // The previous load is cancelled so that a late result from an earlier bind cannot
        // overwrite this poster.
        job?.cancel(null)
        views.subtitleText.visibility = View.INVISIBLE
        loadJob = fragment.lifecycleScope.launch {
            loadBitmap(fragment.requireContext(), url, fragment) { drawable ->
                if (drawable !== fragment.view) {
                    drawable.transition("${movie.startSeconds}:${movie.stopSeconds}")
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(views.posterImage as ImageView)
                }
                if (
                    fragment.currentChannel != null &&
                        drawable !== fragment.view
                ) {
                    views.subtitleText.visibility =
                        if (movie.originalTitle == fragment.currentChannel) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
        }
    }

    fun applyIcon(drawable: Drawable?, view: ImageView) {
        val host = parent.fragment
        val i = if (drawable != null) View.VISIBLE else View.GONE
        view.visibility = i
        if (view.visibility == View.VISIBLE) {
            view.setImageDrawable(drawable)
            view.imageTintList =
                if (drawable === defaultIcon) {
                    null
                } else {
                    ContextCompatHelper.getColorStateList(host.requireContext(), R.color.color0484)
                }
            // The empty badge uses dimension 26; other icons use 16.
            val i = if (drawable === emptyDrawable) 26 else 16
            val dimenPxFromHost = getDimenPxFromHost(i, host)
            // Reassigning layoutParams requests a new layout, so this only happens when the width
            // actually changes.
            if (view.layoutParams.width != dimenPxFromHost) {
                val layoutParams = view.layoutParams
                layoutParams.width = dimenPxFromHost
                view.layoutParams = layoutParams
            }
        }
    }

    fun updateLayoutWeight() {
        if (isExpanded) {
            // Width 0 with weight 1 makes the subtitle fill the row's remaining space.
            setWidthAndWeight(0, 1.0f)
            return
        }
        val width = getDimenPxFromHost(228, parent.fragment) - views.titleText.width
        setWidthAndWeight(width, 0.0f)
    }

    fun setWidthAndWeight(width: Int, weight: Float) {
        val layoutParams = views.subtitleText.layoutParams as LinearLayout.LayoutParams
        // This method runs from the layout listener, so reassigning unchanged params would trigger
        // layout after layout.
        if (layoutParams.width == width && layoutParams.weight == weight) {
            return
        }
        val view = views.subtitleText
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.width = width
        params.weight = weight
        view.layoutParams = params
    }
}

/** The channel's guide shift in whole hours (its resolved offset, timeOffset, is in seconds). */
private val ChannelForTvGuide.tvOffset: Int
    get() = (timeOffset / 3600L).toInt()

/**
 * Opens a programme of the player's programme list as the search screen's programme cards open
 * theirs (CardViewHolder.onItemClicked, the twin of this row): one that has begun plays on the
 * list's channel through the player panel (PlayerChannelsFragment.tryPlayChannel, live or from
 * the archive, the panel closed), at the times the list shows it; one still to come opens its
 * menu, as a long press does. The flag (false at both calls) changes nothing (reading).
 */
private fun PlayerProgramsFragment.displayInTv(program: TvGuideProgram, isPast: Boolean, view: View, flag: Boolean) {
    val channel = currentChannel ?: return
    if (!isPast) {
        view.showContextMenu()
        return
    }
    val shown = (b.primaryGridView.adapter as? PlayerProgramsAdapter)?.items
        ?.firstOrNull { it.type == 1 && it.program.id == program.id }?.program ?: program
    (parentFragment as? PlayerChannelsFragment)?.tryPlayChannel(channel, shown, closePanel = true)
}

/** Loads the image at url for the fragment and hands block the request, which sets it up and starts it. */
private fun loadBitmap(
    context: android.content.Context,
    url: String,
    fragment: androidx.fragment.app.Fragment,
    block: (com.bumptech.glide.RequestBuilder<Drawable>) -> Unit,
) = block(com.bumptech.glide.Glide.with(fragment).load(url))

/** The programme's times as the image's cache key, so a programme's poster is cached apart from another's. */
private fun com.bumptech.glide.RequestBuilder<Drawable>.transition(key: String): com.bumptech.glide.RequestBuilder<Drawable> =
    signature(com.bumptech.glide.signature.ObjectKey(key))

/*
 * The gate on a programme still to come (onItemClicked, list mode 1). Reading (no file holds these
 * members): the channel allows so many scheduled programmes (capacity), has recordValue of them,
 * and a programme already among them (recordedPrograms) may always open, to be changed. The
 * guide's channel rows carry no such schedule: none scheduled, no limit.
 */
private val ChannelForTvGuide.recordValue: Int
    get() = recordedPrograms.size

private val ChannelForTvGuide.capacity: Int
    get() = Int.MAX_VALUE

private val ChannelForTvGuide.recordedPrograms: List<TvGuideProgram>
    get() = emptyList()

/**
 * The channel a loaded poster's programme belongs to (loadThumbnail, which no file calls, shows the
 * subtitle for the list's channel only). Reading: the guide's programme rows carry no channel, so
 * it is none.
 */
private val TvGuideProgram.originalTitle: ChannelForTvGuide?
    get() = null
