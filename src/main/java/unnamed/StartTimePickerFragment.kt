package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.picker.TimePicker
import com.jkqyt.tivi.R
import java.util.Calendar

/**
 * The schedule editor's start time screen: the Leanback [TimePicker] set to the start it was
 * given; a click leaves the picked hour and minute on that day (ClickDispatcher kind 4) for the
 * editor and goes back to it.
 */
class StartTimePickerFragment : BasePreferenceFragment() {

    /** The start (epoch ms) the editor opened this screen with. */
    @JvmField
    val pickerArgs: LazyValue = LazyFactory.create(3, ProviderHolder2(23, this))

    /** The inflated picker; cleared when the view goes. */
    @JvmField
    var picker: TimePicker? = null

    /** The arguments and the picker under the getter names that ClickDispatcher's time step reads them by. */
    fun getPickerArgs(): LazyValue = pickerArgs
    fun getPicker(): TimePicker? = picker

    override fun onDestroyView() {
        super.onDestroyView()
        picker = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // As in DatePickerFragment: the list leaves key focus and room to the picker below it.
        listView.isFocusable = false
        listView.layoutParams = listView.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        val parent = listView.parent as ViewGroup
        parent.inflateView(R.layout.layout_start_time_picker, true)
        parent.findViewById<TimePicker>(R.id.start_time_picker)!!.also { timePicker ->
            picker = timePicker
            timePicker.isActivated = true
            val start = Calendar.getInstance().apply { timeInMillis = (pickerArgs.value as ParcelableLongValue).millis }
            timePicker.hour = start.get(Calendar.HOUR_OF_DAY)
            timePicker.minute = start.get(Calendar.MINUTE)
            timePicker.setOnClickListener(ClickDispatcher(4, this))
        }
    }

    override fun onCreatePreferences(rootKey: String?) {
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        screen.title = getString(R.string.str01fe)
        preferenceScreen = screen
    }

    /** The new start is left in CoroutineLauncher.pendingStartMillis; the editor takes it on return. */
    fun applyTime() {
        MainNavigationKt.onBackPressed(this)
    }
}
