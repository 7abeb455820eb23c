package ar.zalvilin.tv.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.media3.common.Player
import ar.zalvilin.tv.base.ui.view.CircleButton
import unnamed.AppSettings

/**
 * The player's on-screen controls: seeking by the skip steps of the settings (seconds, "RW"/"FF"
 * buttons), the time bar of the programme being played ([programStartMs] to [programStopMs], wall
 * clock, for catch-up) and the time offset label of a timeshift.
 */
class CustomPlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {
        /** Index of the control that takes focus when the controls open. */
        @JvmField
        val DEFAULT_INDEX = 0
    }

    var player: Player? = null
        set(value) {
            field = value
            updateProgress()
        }

    /** Set while the show/hide transition of the controls runs. */
    @JvmField
    var transitionInProgress = false

    var programStartMs = 0L
        private set

    var programStopMs = 0L
        private set

    /** Scrub position (ms into the programme) that the time bar shows while seeking in catch-up. */
    var scrubPosition = 0L
        private set

    /** When set, a seek in catch-up is reported to the player instead of moving the stream. */
    var notifyOnSeekingInCatchup = false
        private set

    /** Position (ms) and duration (ms) the time bar last showed. */
    var shownPosition = 0L
        private set
    var shownDuration = 0L
        private set

    private var timeOffsetView: TextView? = null

    /**
     * The controls' record button, "Record" or "Recording" with its icon as a recording of the
     * channel runs (SeekTask 10); these controls lay out no buttons, so it isn't shown.
     */
    class ViewHolder(@JvmField val button: CircleButton)

    val viewHolder = ViewHolder(CircleButton(context))

    fun setProgram(startMs: Long, stopMs: Long) {
        programStartMs = startMs
        programStopMs = stopMs
        updateProgress()
    }

    fun setScrubPosition(positionMs: Long) {
        scrubPosition = positionMs
        shownPosition = positionMs
    }

    fun setNotifyOnSeekingInCatchup(notify: Boolean) {
        notifyOnSeekingInCatchup = notify
    }

    /** Seeks back by the RW button's skip step. */
    fun rewind() {
        seekBy(-AppSettings.getSkipStepForRwButton() * 1000L)
    }

    /** Seeks forward by the FF button's skip step. */
    fun fastForward() {
        seekBy(AppSettings.getSkipStepForFfButton() * 1000L)
    }

    private fun seekBy(deltaMs: Long) {
        val p = player ?: return
        var target = p.currentPosition + deltaMs
        if (target < 0) target = 0
        val duration = p.duration
        if (duration > 0 && target > duration) target = duration
        p.seekTo(target)
        updateProgress()
    }

    /** Reads the player's position into the time bar; a programme's own length wins for catch-up. */
    fun updateProgress() {
        val p = player
        shownPosition = p?.currentPosition ?: 0L
        shownDuration = if (programStopMs > programStartMs) {
            programStopMs - programStartMs
        } else {
            p?.duration?.takeIf { it > 0 } ?: 0L
        }
    }

    /** Shows ([hidden] false) or hides the controls; the change is at once ([animate] is the callers' fade, not kept). */
    fun applyHiddenState(hidden: Boolean, @Suppress("UNUSED_PARAMETER") animate: Boolean) {
        visibility = if (hidden) GONE else VISIBLE
    }

    /** The control that takes focus when the controls open: the one at [DEFAULT_INDEX], else the controls themselves. */
    fun getViewToFocus(): View = getChildAt(DEFAULT_INDEX)?.takeIf { it.isFocusable } ?: this

    /** The next control from [focused] in [direction] inside the controls; null when focus is to leave them. */
    fun findNextFocus(focused: View, direction: Int): View? = FocusFinder.getInstance().findNextFocus(this, focused, direction)

    /** Shows how far behind live a timeshift plays; null hides the label. */
    fun setTimeOffsetLabel(label: String?) {
        val view = timeOffsetView ?: TextView(context).also {
            timeOffsetView = it
            addView(it)
        }
        view.text = label
        view.visibility = if (label == null) GONE else VISIBLE
    }
}
