/*
 * Binds one program row in a list: its title, time range, cover image, optional badge, airing
 * progress and remaining minutes. View sizes are reapplied only when DeviceProfile.profile differs
 * from the last one applied. The circle button is shown only while it or focusView has focus.
 * Focus search moves between these two views along the row and mirrors the direction for
 * right-to-left layouts. The init block attaches the root, focus, key and click listeners once per
 * holder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.jkqyt.tivi.R
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

class ProgramItemViewHolder(
    val screenState: PlaylistAdapter,
    @JvmField val itemViews: ControlBindings
) : BaseItemViewHolder(itemViews.root) {
    /**
     * Holds the last profile applied to view sizes, so a rebind with an equal profile skips the
     * resizing.
     */
    var currentItem: CardState? = null
    /**
     * Cancelled in unbind.
     */
    @JvmField var selectionListener: kotlinx.coroutines.Job? = null
    val defaultCover = screenState.presenter.placeholderDrawable
    val liveBadge = getDrawableOrNull(R.drawable.draw0143, screenState.presenter)

    fun updateFocusVisibility() {
        itemViews.apply {
            // Inside this apply, isFocused refers to circleButton itself.
            circleButton.apply {
                visibility = if (isFocused || focusView.isFocused) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    setIcon(R.drawable.draw012f)
                }
            }
        }
    }

    override fun bindData(item: DataItem, startDate: Int, payload: DeviceType?) {
        // Nothing is bound while the presenter has no activity.
        if (screenState.presenter.activity == null) return
        // A selection-only payload refreshes the button's visibility and skips the full rebind.
        if (payload == DeviceType.UPDATE_SELECTION) {
            updateFocusVisibility()
            return
        }
        if (currentItem == null || currentItem != DeviceProfile.profile) {
            currentItem = DeviceProfile.profile
            itemViews.apply {
                nameText.textSize = currentItem!!.titleTextSize
                subtitleText.textSize = currentItem!!.subtitleTextSize
                // titleText takes the subtitle size, not the title size.
                titleText.textSize = currentItem!!.subtitleTextSize
                iconView.run {
                    val params = layoutParams as ViewGroup.LayoutParams
                    params.width = currentItem!!.iconSize
                    params.height = currentItem!!.iconSize
                    layoutParams = params
                }
                coverView.run {
                    val cling = layoutParams as ConstraintLayout.LayoutParams
                    // The cover is 10% larger than the profile's logo size, so a logoWidth of 200
                    // gives a width of 220.
                    cling.width = (currentItem!!.logoWidth * 1.1).roundToInt()
                    cling.height = (1.1 * currentItem!!.logoHeight).roundToInt()
                    layoutParams = cling
                }
                timeView.textSize = currentItem!!.timeTextSize
            }
        }
        val programData = (item as ProgramDataItem).item

        val start = programData.start
        val stop = programData.end

        itemViews.apply {
            nameText.text = programData.title
            // Program start and end are compared against the current epoch time in seconds. The
            // title is styled as current only when start <= now < stop.
            val now = System.currentTimeMillis() / 1000
            setTextColorByState(
                nameText,
                start <= now && now < stop
            )

            subtitleText.text = DisplayUtils.formatTimeRange(start, stop)
            screenState.presenter.loadSourceImage(
                programData.imageUrl, coverView, defaultCover
            )

            timeView.text = programData.subtitle

            val badge = if (DrawableChecker.matchesRange(programData.start, programData.end, programData.showBadge, false)) {
                liveBadge
            } else {
                null
            }
            iconView.apply {
                // The icon is hidden when no badge applies.
                visibility = if (badge != null) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    setImageDrawable(badge)
                }
            }

            progressBar.apply {
                // Each of these blocks reads the clock again, so every check uses its own current
                // time.
                val visibleTime = System.currentTimeMillis() / 1000
                visibility = if (start <= visibleTime && visibleTime < stop) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                if (visibility == View.VISIBLE) {
                    val curTime = System.currentTimeMillis() / 1000
                    // The when clamps the fraction to 0..1 before it is scaled to a percentage.
                    // For example, start 1000, stop 4600 and now 2800 give 1800/3600 = 0.5, which
                    // shows as 50.
                    progress = (
                        100f * when {
                            curTime <= start -> 0f
                            curTime >= stop -> 1f
                            else -> (curTime - start).toFloat() / (stop - start).toFloat()
                        }
                    ).roundToInt()
                }
            }
            val minutes = run {
                val timeInSec = System.currentTimeMillis() / 1000
                // Remaining minutes are floor(seconds left / 60) + 1, so 90 s left gives 2 and 120
                // s gives 3. Outside the airing window the value is null.
                return@run if (timeInSec < stop && start <= timeInSec) ((stop - timeInSec) / 60 + 1).toInt() else null
            }
            // A null value means titleText gets no formatted string.
            titleText.setTextOrHide(minutes?.let { screenState.presenter.getString(R.string.str045a, it) }, true)
        }
        // Runs after the full bind so that the button's visibility matches the current focus.
        updateFocusVisibility()
    }

    override fun unbind() {
        selectionListener?.cancel(null)
    }

    /**
     * From focusView, only the "next" direction (right, or left in RTL) reaches circleButton. From
     * the button, only the opposite direction returns. Every other case returns null.
     */
    override fun focusSearch(current: View, direction: Int): View? {
        val isRtl = current.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val nextDirection = if (isRtl) View.FOCUS_LEFT else View.FOCUS_RIGHT
        val previousDirection = if (isRtl) View.FOCUS_RIGHT else View.FOCUS_LEFT
        return itemViews.run {
            when (current) {
                focusView -> if (direction == nextDirection) circleButton else null
                circleButton -> if (direction == previousDirection) focusView else null
                else -> null
            }
        }
    }

    init {
        itemViews.root.setOnLayoutLockedListener(ViewModelLoader(screenState.presenter, 2))
        itemViews.root.setOnRequestFocusInDescendantsListener(FocusAction(4, this))
        itemViews.circleButton.setOnFocusChangeListener(FocusChangeDispatcher(5, this))
        itemViews.focusView.setOnFocusChangeListener(FocusStateListener(this, 4, screenState.presenter))
        itemViews.focusView.setOnKeyListener(ViewKeyListener(listOf(itemViews.root), null))
        // Both clickable views use the same continuation type, which differs only in its final
        // argument: 0 for focusView and 1 for circleButton.
        screenState.presenter.bindClick(itemViews.focusView, SessionCheckContinuation(screenState.presenter, null, 0) as suspend CoroutineScope.() -> Unit)
        screenState.presenter.bindClick(itemViews.circleButton, SessionCheckContinuation(screenState.presenter, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}
