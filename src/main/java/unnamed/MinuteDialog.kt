package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.picker.Picker
import androidx.leanback.widget.picker.PickerColumn
import androidx.preference.PreferenceScreen
import com.jkqyt.tivi.R
import kotlin.math.abs

/**
 * The guide time offset picker of a channel or a group (MediaChecks.createSessionRequest): hours
 * -23 to +23 (with -0 and +0) and minutes in quarter hours, laid out as the playlist's
 * TimeOffsetPickerFragment; a click stores the offset (TimePickerClickListener, any mode but 0).
 */
class MinuteDialog : BasePreferenceFragment() {

    /** The opener's RequestArgs, read from the arguments on first use. */
    val item: RequestArgs by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<RequestArgs>("args")!!
    }

    fun applyArguments(args: Bundle) {
        arguments = args
    }

    override fun onCreatePreferences(rootKey: String?) {
        val screen: PreferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
        screen.title = getString(R.string.str03c7)
        setPreferenceScreen(screen)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        listView.isFocusable = false
        val lp = listView.layoutParams as ViewGroup.LayoutParams
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        listView.layoutParams = lp
        injectView(listView.parent as ViewGroup, R.layout.layout006c, true)

        // Positions 0-23 are -23..-0, 24-47 are +0..+23.
        val hourLabels = Array(48) { if (it < 24) "-${23 - it}" else "+${it - 24}" }
        val minuteLabels = arrayOf("00", "15", "30", "45")
        val hourColumn = PickerColumn().apply {
            staticLabels = hourLabels
            minValue = 0
            maxValue = hourLabels.size - 1
        }
        val minuteColumn = PickerColumn().apply {
            staticLabels = minuteLabels
            minValue = 0
            maxValue = minuteLabels.size - 1
        }

        val picker = view.findViewById<Picker>(R.id.id03b9)
        picker?.apply {
            isActivated = true
            setSeparator(":")
            setColumns(listOf(hourColumn, minuteColumn))
            val offset = item.kind
            val h = offset / 60
            val m = abs(offset % 60)
            setColumnValue(0, if (offset < 0) h + 23 else h + 24, false)
            setColumnValue(1, m / 15, false)
            setOnClickListener(TimePickerClickListener(this@MinuteDialog, this, 1))
        }
    }
}
