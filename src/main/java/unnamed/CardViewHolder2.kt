/*
 * A view holder that shows a reminder card: the channel artwork, the program title, its time range
 * and the channel name. The constructor connects the card's focus, click and key handling to
 * `owner.listener`. `bind` resizes text and artwork only when `DeviceProfile.profile` has changed
 * since the last bind, then fills in the content from the `ReminderItem`. `recycle` cancels any
 * job held in `disposable`.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt

class CardViewHolder2(
    val owner: VodRowAdapter,
    @JvmField val binding: ReminderCardBinding
) : ProgramViewHolder(binding.root) {

    /**
     * Holds the profile whose sizes were last applied, so that `bind` can skip restyling while the
     * same profile object stays current.
     */
    var boundState: CardState? = null
    @JvmField var disposable: kotlinx.coroutines.Job? = null

    /**
     * Read once from the listener in `init` and passed to every image load as its placeholder.
     */
    val placeholderArtwork: Drawable

    init {
        val listener = owner.listener
        placeholderArtwork = listener.placeholderDrawable
        // The root asks `listener.isLayoutLocked()` each time it checks, so the lock follows the
        // listener's live state.
        binding.root.setOnLayoutLockedListener { listener.isLayoutLocked() }
        // Focus requested anywhere inside the root is sent to `focusView`, the one view that
        // carries the focus, click and key handlers.
        binding.root.setOnRequestFocusInDescendantsListener { _, _ -> binding.focusView.requestFocus() }
        binding.focusView.setOnFocusChangeListener { _, hasFocus ->
            listener.onItemFocusChanged(this, hasFocus)
        }
        listener.bindClick(binding.focusView) {
            listener.onItemClick()
        }
        binding.focusView.setOnKeyListener(ViewKeyListener(listOf(binding.root), null))
    }

    override fun bind(entry: ChildEvent, position: Int, event: ViewHolderEvent?) {
        val listener = owner.listener
        when {
            // With no activity, or for an update that only concerns selection, nothing is rebound
            // and the card keeps its current text and image.
            listener.activity == null ||
                    event == ViewHolderEvent.UPDATE_SELECTION -> return
        }

        // The check uses identity (`!==`), so even a new profile instance with equal values causes
        // a restyle.
        when (boundState.let { it == null || it !== DeviceProfile.profile }) {
            true -> {
                boundState = DeviceProfile.profile

                with(binding.titleText) {
                    setTextSize(boundState!!.titleTextSize)
                }

                with(binding.subtitleText) {
                    setTextSize(boundState!!.subtitleTextSize)
                }

                with(binding.artworkView) {
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    // The artwork is scaled to 110% of the profile's logo size (its width 1.5
                    // times its height). For example, 60×40 becomes 66×44.
                    lp.width = (boundState!!.logoWidth * 1.1).roundToInt()
                    lp.height = (1.1 * boundState!!.logoHeight).roundToInt()
                    layoutParams = lp
                }

                binding.badgeText.setTextSize(boundState!!.textSize.toFloat())
            }
            else -> Unit
        }

        // The cast is unchecked: an entry that is not a `ReminderItem` throws `ClassCastException`
        // here.
        val item = entry as ReminderItem
        val reminder = item.reminder

        binding.titleText.text = reminder.programTitle

        with(binding.subtitleText) {
            text = DisplayUtils.formatTimeRange(
                reminder.programStartSeconds,
                reminder.programStopSeconds
            )
        }

        loadImageWithDefaults(listener, reminder.channelInfo, binding.artworkView, placeholderArtwork, 0, null, 24)

        binding.badgeText.text = reminder.resolvedChannelName
    }

    override fun recycle() {
        // Does nothing when no job is set.
        disposable?.cancel(null)
    }
}
