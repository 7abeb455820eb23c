/*
 * Shows a preference screen whose list is shrunk to its content, with a leanback Picker added
 * beside it in the list's parent. The picker has an hour column from 0 to 24 and a minute column
 * in 5-minute steps, and both start from the minutes in timeSetting. updateMinuteColumn runs once
 * at setup and again on each value change. It narrows the minute range so that 0:00 can't be
 * chosen and 24 allows only :00. picker exists only between onViewCreated and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.picker.Picker
import androidx.leanback.widget.picker.PickerColumn
import androidx.preference.PreferenceScreen

import com.jkqyt.tivi.R

import java.util.ArrayList

class TimePickerFragment : BasePreferenceFragment() {

    var picker: Picker? = null
    /**
     * Computed on first read with no locking, and read once in onViewCreated as a ParcelableCount.
     */
    val timeSetting = lazy(LazyThreadSafetyMode.NONE) { ProviderHolder2(24, this).data }

    override fun onDestroyView() {
        super.onDestroyView()
        picker = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.isFocusable = false
        val view1 = listView
        view1.layoutParams = (view1.layoutParams as ViewGroup.LayoutParams)
            .apply {
                // -2 is WRAP_CONTENT, so the list takes only the height of its rows.
                height = -2
            }
        val parent = listView.parent as ViewGroup
        parent.inflateView(R.layout.layout0065, true)
        picker = parent.findViewById(R.id.id014b)
        // The label index equals the hour, so maxValue 24 is the last label.
        val ss = arrayOf<CharSequence>("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24")
        // Index i stands for i*5 minutes.
        val ss1 = arrayOf<CharSequence>("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")
        val pickerColumn = PickerColumn()
        pickerColumn.staticLabels = ss
        pickerColumn.minValue = 0
        pickerColumn.maxValue = 24
        val pickerColumn2 = PickerColumn()
        pickerColumn2.staticLabels = ss1
        pickerColumn2.minValue = 0
        pickerColumn2.maxValue = 11
        picker!!.setActivated(true)
        picker!!.setSeparator(":")
        picker!!.setColumns(listOf(pickerColumn, pickerColumn2))
        val totalMinutes = (timeSetting.value as ParcelableCount).minutes
        val hours = totalMinutes / 60
        // Example: 135 total minutes gives hours 2 and (135 % 60) / 5 = 3, which is label "15".
        val minutes = Math.abs(totalMinutes % 60) / 5
        picker!!.setColumnValue(0, hours, false)
        picker!!.setColumnValue(1, minutes, false)
        // Register the value listener, creating the listener list on first use
        picker!!.addOnValueChangedListener { _, column -> updateMinuteColumn(column) }
        picker!!.setOnClickListener(ClickDispatcher(2, this))
        // Applies the minute bounds for the starting hour before the user changes anything.
        updateMinuteColumn(0)
    }

    override fun onCreatePreferences(rootKey: String?) {
        val preferenceScreen: PreferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
        preferenceScreen.title = getString(R.string.str01fe)
        setPreferenceScreen(preferenceScreen)
    }

    /**
     * Only a change in the hour column (0) re-bounds the minutes. At hour 0 the minimum is index 1
     * ("05"), at the hour maxValue (24) only "00" is allowed, and any other hour allows all twelve
     * labels.
     */
    fun updateMinuteColumn(column: Int) {
        if (column == 0) {
            val hourColumn = picker!!.getColumnAt(0)
            val minuteColumn = picker!!.getColumnAt(1)
            if (hourColumn != null && minuteColumn != null) {
                val index = hourColumn.currentValue
                if (index == 0) {
                    minuteColumn.minValue = 1
                    minuteColumn.maxValue = minuteColumn.staticLabels.size - 1
                } else if (index == hourColumn.maxValue) {
                    minuteColumn.minValue = 0
                    minuteColumn.maxValue = 0
                } else {
                    minuteColumn.minValue = 0
                    minuteColumn.maxValue = minuteColumn.staticLabels.size - 1
                }
                // The edited column is set back so the picker uses its new bounds.
                picker!!.setColumnAt(1, minuteColumn)
            }
        }
    }

}
