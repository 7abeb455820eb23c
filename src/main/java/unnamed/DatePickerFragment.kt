package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.picker.DatePicker
import com.jkqyt.tivi.R
import java.util.Calendar

/**
 * A preference screen that shows the Leanback [DatePicker], limited to dates from now up to
 * two weeks ahead.
 */
class DatePickerFragment : BasePreferenceFragment() {

    /** Lazily resolved arguments holding the picker's start date. */
    @JvmField
    val pickerArgs: LazyValue = LazyFactory.create(3, ProviderHolder2(26, this))

    /** A reference to the [DatePicker] provided by Leanback. Cleared on destroy. */
    @JvmField
    var datePicker: DatePicker? = null

    /** The arguments and the picker under the getter names that ClickDispatcher's date step reads them by. */
    fun getPickerArgs(): LazyValue = pickerArgs
    fun getDatePicker(): DatePicker? = datePicker

    /** Clear the reference to the picker. */
    override fun onDestroyView() {
        super.onDestroyView()
        datePicker = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The preference list is not focusable, which leaves key focus for the inflated picker.
        listView.isFocusable = false

        // Wrapping the list height leaves room in the parent for the picker layout.
        listView.layoutParams = listView.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }

        // Inflate our layout on top of the platform layout.
        val parent = listView.parent as ViewGroup
        parent.inflateView(R.layout.layout0064, true)
        parent.findViewById<DatePicker>(R.id.id0115).also { picker ->
            datePicker = picker
            picker!!.isActivated = true
            // The served leanback (1.0.0) has no public setDate(long); updateDate takes its day.
            val start = Calendar.getInstance().apply { timeInMillis = (pickerArgs.value as StartTimeArgs).startMillis }
            picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), false)
            // minDate and maxDate each read the clock separately. The window is therefore
            // 1,209,600,000 ms (14 × 24 × 3600 × 1000), plus the small gap between the two reads.
            picker!!.minDate = System.currentTimeMillis()
            // Two weeks in milliseconds.
            picker!!.maxDate = System.currentTimeMillis() + 1209600000L
            picker!!.setOnClickListener(ClickDispatcher(3, this))
        }
    }

    override fun onCreatePreferences(rootKey: String?) {
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        screen.title = getString(R.string.str0210)
        preferenceScreen = screen
    }
}
