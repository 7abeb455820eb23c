/*
 * Binds a history program entry into a row of views: title, time range (with a weekday when the
 * start date is not today), duration, image, catch-up lock icon, live progress bar and minutes
 * left. The constructor wires focus, key and click handlers for the card and its round button.
 * bind applies sizes from DeviceProfile.profile only when that profile object changes, and skips
 * the data binding for UPDATE_SELECTION events. focusSearch moves focus sideways between card and
 * button, and recycle cancels jobHandle.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import ar.zalvilin.tv.base.ui.view.CircleButton

import com.jkqyt.tivi.R

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

/**
 * ViewHolder for program items.
 * Displays program title, air time, duration, image, lock icon and live progress.
 */
class ProgramItemHolder(
    val parentOwner: ActionListAdapter,
    @JvmField val views: ItemViews
) : BaseHolder3(views.root) {

    val placeholderDrawable: Drawable = parentOwner.host.buildTintedIcon()
    /**
     * May be null; a null here keeps the lock icon hidden even for locked programs.
     */
    val lockDrawable: Drawable? =
        getDrawableOrNull(R.drawable.draw0143, parentOwner.host)

    /**
     * Holds the last DeviceProfile.profile whose sizes were applied, so the sizing can be skipped
     * when the profile is unchanged.
     */
    var selectedItem: CardState? = null
    @JvmField var jobHandle: kotlinx.coroutines.Job? = null

    init {
        val row = views.root
        row.setOnRequestFocusInDescendantsListener(
            FocusAction(1, this)
        )

        val favIcon = views.button
        favIcon.onFocusChangeListener = FocusChangeDispatcher(3, this)

        val card = views.baseView
        card.onFocusChangeListener = FocusStateListener(this, 2, parentOwner.host)
        card.setOnKeyListener(ViewKeyListener(listOf(row), null))

        parentOwner.host.bindClick(card, ContinuationLambda(parentOwner.host, null, 0) as suspend CoroutineScope.() -> Unit)
        parentOwner.host.bindClick(favIcon, ContinuationLambda(parentOwner.host, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Binds program data to views.
     *
     * @param item      Base ListItem2; cast to ProgramItem internally.
     * @param position  Position in the list.
     * @param event     Selection event model (e.g. UPDATE_SELECTION).
     */
    override fun bind(item: ListItem2, position: Int, event: SelectionEvent?) {
        val host = parentOwner.host

        if (event != SelectionEvent.UPDATE_SELECTION) {
            // Apply device‑specific sizing once
            if (selectedItem == null || selectedItem !== DeviceProfile.profile) {
                selectedItem = DeviceProfile.profile
                val state = selectedItem

                views.description.setTextSize(
                    state!!.descriptionSize
                )
                views.label.setTextSize(state.labelSize)
                views.caption.setTextSize(state.labelSize)
                views.subtitle.setTextSize(state.labelSize)
                val iconParams = views.icon.layoutParams as ViewGroup.LayoutParams
                iconParams.width = state.iconSize
                iconParams.height = state.iconSize
                views.icon.layoutParams = iconParams
                // Scale the inner image
                val img = views.image.layoutParams as ConstraintLayout.LayoutParams
                // The image is 110% of the logo size; for example, logoWidth 200 gives a width of
                // 220.
                img.width = (state.logoWidth * 1.1).roundToInt()
                img.height = (1.1 * state.logoHeight).roundToInt()
                views.image.layoutParams = img
                views.title.setTextSize(state.titleSize)
            }

            // The cast throws ClassCastException for any other ListItem2 subtype.
            val data = (item as HistoryProgramItem).program

            val startSec = data.startTime
            val endSec = data.endTime

            // Title
            views.description.text = data.title
            BaseBrowseFragment.setTextColorByState(
                views.description,
                data.isLiveNow()
            )

            // Time range
            val timeRange = DisplayUtils.formatTimeRange(startSec, endSec)
            views.label.text = run {
                val startDate = LocalDate.now()
                val programDate = Instant.ofEpochSecond(startSec)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
                // This counts calendar days between today and the start date, so any non-zero
                // result, past or future, adds the weekday. For example, a program from yesterday
                // gives -1 and is shown as "weekday, range".
                val daysBetween = startDate.until(programDate, ChronoUnit.DAYS)
                val isNextDay = daysBetween != 0L

                if (isNextDay) {
                    val weekday = DisplayUtils.getWeekdayDateFormatter().format(
                        Instant.ofEpochSecond(startSec)
                            .atZone(ZoneId.systemDefault())
                            .toLocalDateTime()
                    )
                    StringFormatter.join(weekday, ", ", timeRange)
                } else {
                    timeRange
                }
            }

            // Duration
            val durationSec = data.durationMillis / 1000L
            val fullTime = DisplayUtils.formatDuration(
                durationSec,
                6
            )
            views.subtitle.text = fullTime

            // Image
            host.loadImageWithDefaults(
                data.imageUrl,
                views.image,
                placeholderDrawable
            )

            // Subtitle
            views.title.text = data.subtitle

            // Lock icon
            val programEnd = data.endTime
            // The lock icon shows only when matchesRange returns true and lockDrawable is not
            // null.
            val isLocked = DrawableChecker.matchesRange(
                startSec,
                programEnd,
                data.hasCatchup,
                false
            )
            val lockIcon = if (isLocked) lockDrawable else null
            views.icon.visibility = if (lockIcon != null) View.VISIBLE else View.GONE
            if (views.icon.visibility == View.VISIBLE) {
                views.icon.setImageDrawable(lockIcon)
            }

            // Progress bar
            views.progress.visibility =
                if (data.isLiveNow()) View.VISIBLE else View.GONE
            if (views.progress.visibility == View.VISIBLE) {
                val currentSec = System.currentTimeMillis() / 1000L
                // The fraction is clamped to 0..1. For example, start 1000, end 4600 and now 2800
                // give 1800/3600 = 0.5, so progress is 50.
                val fraction = when {
                    currentSec <= startSec -> 0.0f
                    currentSec >= programEnd -> 1.0f
                    else -> (currentSec - startSec).toFloat() / (programEnd - startSec)
                }
                views.progress.progress = (100.0f * fraction).roundToInt()
            }

            // Time left / caption
            val nowSec = System.currentTimeMillis() / 1000L
            // This is true only while the program is airing: the start is at or before now, and
            // now is before the end.
            val hasFuture = nowSec < programEnd && startSec <= nowSec
            // Whole minutes left plus one, so a partial minute counts up. For example, 120 s left
            // gives 2+1 = 3, and 59 s left gives 0+1 = 1. Outside airing the value is null, and
            // captionText is null too.
            val remainingMinutes =
                if (hasFuture) ((programEnd - nowSec) / 60L + 1L).toInt()
                else null
            val captionText = remainingMinutes?.let {
                host.getString(R.string.str045a, it)
            }
            setTextOrHide(views.caption, captionText, true)
        }

        // This runs for every event, including UPDATE_SELECTION, so focus changes refresh the
        // button without rebinding the program data.
        refreshButtonVisibility()
    }

    override fun recycle() {
        // Stops any coroutine still tied to this holder before it is reused.
        jobHandle?.cancel(null)
    }

    // region Helpers -----------------------------------------------------------

    fun refreshButtonVisibility() {
        val button = views.button
        // The button is visible only while it or the card holds focus, so it appears only for the
        // focused row.
        button.visibility =
            if (button.isFocused || views.baseView.isFocused) View.VISIBLE else View.GONE
        if (button.visibility == View.VISIBLE) {
            CircleButton.applyIcon(button, R.drawable.draw012f)
        }
    }

    /**
     * In left-to-right layouts, moving right from the card reaches the button and moving left from
     * the button returns to the card. RTL swaps both directions, and every other view or direction
     * gives null.
     */
    override fun focusSearch(view: View, direction: Int): View? {
        val leftIsButton =
            (view.layoutDirection ==
                    View.LAYOUT_DIRECTION_RTL)
        val buttonDir =
            if (leftIsButton) View.FOCUS_LEFT else View.FOCUS_RIGHT
        val baseDir =
            if (leftIsButton) View.FOCUS_RIGHT else View.FOCUS_LEFT

        val root = views.baseView
        val button = views.button

        return when (view) {
            root -> if (direction == buttonDir) button else null
            button -> if (direction == baseDir) views.baseView else null
            else -> null
        }
    }
    // endregion
}
