package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jkqyt.tivi.R
import kotlinx.coroutines.launch

/**
 * The reminder shown in ReminderPopupActivity: PlaybackTimerRefresh loads the reminder of args
 * and fills the views in; watch opens its channel (FetchBlock), watch later saves the programme,
 * close ends the popup.
 */
class ReminderDialogFragment : Fragment(R.layout.reminder_dialog) {

    /** The reminder to show, as ReminderPopupActivity hands it in under "args". */
    val args: ReminderArgs by lazy { requireArguments().getParcelable<ReminderArgs>("args")!! }

    val binding by ViewBindingDelegate(ReminderDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentVisible(false)
        viewLifecycleOwner.lifecycleScope.launch {
            with(PlaybackTimerRefresh(this@ReminderDialogFragment)) { refreshTimer() }
        }
    }

    /** Shown while the channel logo loads or when the channel has none. */
    fun logoPlaceholder(): Drawable = ColorDrawable(Color.DKGRAY)

    /** The content stays hidden until the reminder is loaded. */
    fun setContentVisible(visible: Boolean) {
        binding.container.isInvisible = !visible
    }

    /** Watch: the reminder's channel is opened (FetchBlock case 2). */
    fun onPrimaryAction(reminder: Reminder) {
        lifecycleScope.launch { FetchBlock(reminder, this@ReminderDialogFragment).run() }
    }

    /** Watch later: the programme is saved, then the popup closes. */
    fun onSecondaryAction(reminder: Reminder) {
        lifecycleScope.launch { with(PlaybackTimerRefresh(this@ReminderDialogFragment)) { refreshCached(reminder) } }
    }

    /** The countdown ran out, or the user closed it. */
    fun refreshDone() {
        dismissDialog()
    }

    /** A player already running takes over; the popup goes. */
    fun closeDialog() {
        dismissDialog()
    }

    fun requireHostContext() = requireActivity()

    /** The popup activity exists only for this dialog, so it ends with it. */
    fun dismissDialog() {
        activity?.finish()
    }

    companion object {
        /** The delegated properties of this class, as the lazy initializers are handed them. */
        @JvmField
        val properties: Array<ChainSlot> = emptyArray()
    }
}
