/*
 * Renders one recording row: a main view, an action button shown only while it or the main view
 * has focus, a channel logo, title and time texts, a status icon, and a progress bar for
 * recordings in progress. The init block resolves the status drawables once and routes focus,
 * click, long-click and key events to adapter.holderFactory. bindItem does a full bind, or only
 * refreshes the progress bar or the button when a payload is given. updateActionButton looks up
 * the current item through adapterPosition, so it only acts while the holder is bound to a
 * position.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.graphics.drawable.Drawable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.jkqyt.tivi.R

import java.util.Collections

import kotlin.math.roundToInt

class RecordingItemViewHolder(
    val adapter: ChannelListAdapter,
    @JvmField val views: ControlsBinding
) : RecordingListHolder(views.rootView) {

    // State
    var styleConfig: CardState? = null
    /**
     * Cancelled in onRecycled, so a job stored here stops when the holder is reused.
     */
    @JvmField var pendingJob: kotlinx.coroutines.Job? = null

    /**
     * Resolved once per holder and reused on every bind; bindItem compares the chosen status
     * drawable to progressDrawable by reference to decide tinting.
     */
    val placeholderDrawable: Drawable?
    val liveDrawable: Drawable?
    val errorDrawable: Drawable?
    val progressDrawable: Drawable?

    init {
        val fragment = adapter.holderFactory
        placeholderDrawable = fragment.buildTintedIcon()
        liveDrawable = getDrawableOrNull(R.drawable.draw0161, fragment)
        errorDrawable = getDrawableOrNull(R.drawable.draw0111, fragment)
        progressDrawable = getDrawableOrNull(R.drawable.draw0163, fragment)

        // Wire up interactions
        
        views.rootView.setOnRequestFocusInDescendantsListener { direction, previouslyFocused ->
            if (direction == View.FOCUS_FORWARD) views.view.requestFocus() else views.button.requestFocus()
            // Returning true reports the focus request as handled; forward focus lands on the main
            // view and any other direction on the button.
            true
        }
        
        // Runs on both gain and loss, so the button hides once neither it nor the main view is
        // focused.
        views.button.setOnFocusChangeListener { _, _ ->
            updateActionButton()
        }
        
        views.view.setOnFocusChangeListener { _, hasFocus ->
            views.button.isVisible = hasFocus || views.button.isFocused
            updateActionButton()
            if (hasFocus) {
                // Posting repeats the check on a later pass of the message loop, after the current
                // focus change has finished.
                views.button.post { updateActionButton() }
            }
        }
        
        views.view.setOnLongClickListener {
            fragment.onRecordingLongClicked(it)
            // Returning true consumes the long click.
            true
        }

        views.view.setOnKeyListener(
            ViewKeyListener(
                Collections.singletonList(views.rootView),
                ResultFunction { view -> fragment.onRecordingLongClicked(view as View) }
            )
        )

        fragment.bindClick(views.view) {
            fragment.onRecordingClicked(views.view)
        }

        fragment.bindClick(views.button) {
            fragment.onRecordingButtonClicked(views.button)
        }
    }

    /**
     * Binds the recording; a payload limits the update to the progress bar or the action button.
     */
    override fun bindItem(
        data: ItemDiff,
        adapterPos: Int,
        selectionState: SelectionEvent2?
    ) {
        val fragment = adapter.holderFactory
        // Any ItemDiff that is not a RecordingListItem throws ClassCastException here.
        val item = data as RecordingListItem
        val recording = item.recording
        
        // UPDATE_PROGRESS refreshes only the bar and UPDATE_SELECTION only the button; null or any
        // other value falls through to the full bind.
        when (selectionState) {
            SelectionEvent2.UPDATE_PROGRESS -> {
                updateProgress(recording)
                return
            }
            SelectionEvent2.UPDATE_SELECTION -> {
                updateActionButton()
                return
            }
            else -> Unit // Fall through to full setup
        }

        // Apply profile-specific styling if changed
        if (styleConfig?.let { it != DeviceProfile.profile } != false) {
            styleConfig = DeviceProfile.profile
            views.titleText.textSize = styleConfig!!.titleTextSize
            views.timeText.textSize = styleConfig!!.subtitleTextSize
            
            val imageView = views.imageView
            val layoutParams = imageView.getLayoutParams() as ConstraintLayout.LayoutParams
            // The logo is enlarged by 10 percent, e.g. a logoWidth of 100 gives 110.
            layoutParams.width = ((styleConfig!!.logoWidth * 1.1)).roundToInt()
            layoutParams.height = ((styleConfig!!.logoHeight * 1.1)).roundToInt()
            imageView.setLayoutParams(layoutParams)
            
            views.transportState.textSize = styleConfig!!.titleTextSize
        }

        // Determine display title (Custom Name or Program Title)
        val displayTitle = recording.customRecordingName ?: recording.programTitle
        views.titleText.text = fragment.titleOrPlaceholder(displayTitle)
        
        // Set text color based on in-progress state
        BaseBrowseFragment.setTextColorByState(views.titleText, recording.isInProgress)

        // Build Subtitle (Time Range + Duration)
        val startTime = recording.startSeconds
        val stopTime = recording.stopSeconds
        val timeText = DisplayUtils.formatTimeRange(startTime, stopTime)
        val finalSubtitle = if (recording.isFinished) {
            // For a 3570-second recording, 59.5 rounds to 60; for 20 seconds, 0.33 rounds to 0 and
            // is raised to 1 on the next line.
            val durationMin = ((stopTime - startTime) / 60.0).roundToInt()
            val safeDuration = if (durationMin < 1) 1 else durationMin
            "$timeText,  ${fragment.getString(R.string.str045a, safeDuration)}"
        } else {
            timeText
        }
        views.timeText.text = finalSubtitle
        
        // Load Icon
        fragment.loadSourceImage(recording.channelInfo, views.imageView, placeholderDrawable)

        // Set Title
        views.transportState.text = recording.effectiveChannelName

        // Update Status Icon (Live/Error/Progress)
        val statusDrawable = when {
            // The branches are checked in order, so a failed finished recording shows the error
            // icon even if other flags are also set.
            recording.isFinished && recording.status == RecordingStatus.FAILED -> errorDrawable
            recording.isInProgress -> progressDrawable
            recording.isUpcoming -> liveDrawable
            else -> null
        }
        
        views.iconImage.apply {
            visibility = if (statusDrawable != null) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                setImageDrawable(statusDrawable)
                // The progress icon keeps its own colors, the others are tinted
                setImageTintList(if (statusDrawable != progressDrawable) {
                    ContextCompatHelper.getColorStateList(
                        fragment.requireContext(), R.color.color0484
                    )
                } else {
                    null
                })
            }
        }

        // Update Progress Bar and Action Button
        updateProgress(recording)
        updateActionButton()
    }
    
    /**
     * Cancels the pending job.
     */
    override fun onRecycled() {
        pendingJob?.cancel()
    }

    /**
     * Shows the action button while it or the main view has focus and sets its icon.
     */
    fun updateActionButton() {
        // -1 means the holder has no adapter position, and the getItem lookup below would use an
        // invalid index.
        if (adapterPosition == -1) return
        
        // Button is visible if itself or the main view is focused
        views.button.isVisible = views.button.isFocused || views.view.isFocused
        
        if (views.button.isVisible) {
            // For any other item type as? gives null, no branch matches and the current icon
            // stays.
            val item = adapter.getItem(adapterPosition) as? RecordingListItem
            when {
                item?.recording?.isFinished == true -> views.button.setIcon(R.drawable.draw012f)
                item?.recording?.isInProgress == true -> views.button.setIcon(R.drawable.draw0162)
                item?.recording?.isUpcoming == true -> views.button.setIcon(R.drawable.draw012c)
            }
        }
    }

    /**
     * Custom focus navigation to handle swapping the button/view logic.
     * In RTL: Left (LEFT) goes to Button. Right (RIGHT) goes to Main View.
     */
    override fun findNextFocus(view: View, direction: Int): View? {
        // In left-to-right layouts, moving right from the main view reaches the button and moving
        // left from the button returns; right-to-left mirrors this. null leaves the choice to the
        // default focus search.
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val focusLeft = if (isRtl) View.FOCUS_LEFT else View.FOCUS_RIGHT
        val focusRight = if (isRtl) View.FOCUS_RIGHT else View.FOCUS_LEFT
        
        return when {
            view == views.view && direction == focusLeft -> views.button
            view == views.button && direction == focusRight -> views.view
            else -> null
        }
    }
    
    fun updateProgress(recording: RecordingForList) {
        views.progressBar.apply {
            visibility = if (recording.isInProgress) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                // Converted to seconds to match startSeconds and stopSeconds.
                val now = System.currentTimeMillis() / 1000L
                val start = recording.startSeconds
                val end = recording.stopSeconds
                // Start 1000, end 4600 and now 1900 give 100 * 900 / 3600 = 25. Both guards cap
                // the result at 0 and 100, and when end equals start one of them always matches,
                // so the division never runs with a zero span.
                val progress = when {
                    now <= start -> 0
                    now >= end -> 100
                    else -> ((100.0f * (now - start)) / (end - start)).roundToInt()
                }
                // this is needed because the local progress shadows the ProgressBar property.
                this.progress = progress
            }
        }
    }
}
