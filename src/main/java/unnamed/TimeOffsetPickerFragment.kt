/*
 * Shows a time-offset picker inside an otherwise empty preference screen. onCreatePreferences only
 * sets the screen and its title; onViewCreated then shrinks the list, inflates the picker layout
 * into the list's parent, and builds the sign-and-hours, minute and ten-second columns. It
 * positions each column from the stored offset and installs a click listener.
 */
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
 * Picker de desfase horario.
 *
 * El picker tiene 3 columnas: horas (-12 a +12, con -0 y +0), minutos (00-59)
 * y segundos (00-50 en pasos de 10).
 */
class TimeOffsetPickerFragment : BasePreferenceFragment() {

    /**
     * Because this is LazyThreadSafetyMode.NONE, there is no locking, so it must be read only from
     * one thread, here the UI thread in onViewCreated.
     */
    val filter: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { ProviderHolder2(9, this).data }

    override fun onCreatePreferences(rootKey: String?) {
        val screen: PreferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
        screen.title = getString(R.string.str03c7)
        setPreferenceScreen(screen)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        listView.isFocusable = false

        // La lista solo ocupa su contenido
        val detector = listView
        val lp = detector.layoutParams as ViewGroup.LayoutParams
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        detector.layoutParams = lp

        // Inflar el layout del picker en el contenedor de la lista
        injectView(listView.parent as ViewGroup, R.layout.layout006c, true)

        // Columnas del picker: horas -12..+12, minutos 0..59, segundos 0..50 step 10
        val limitOptions = arrayOf("-12", "-11", "-10", "-9", "-8", "-7", "-6", "-5", "-4", "-3", "-2", "-1", "-0", "+0", "+1", "+2", "+3", "+4", "+5", "+6", "+7", "+8", "+9", "+10", "+11", "+12")

        val minuteEntries = Array(60) { it -> String.format("%02d", it) }

        val secondEntries = arrayOf("00", "10", "20", "30", "40", "50")

        val cabalgaColumn = PickerColumn().apply {
            staticLabels = limitOptions
            minValue = 0
            maxValue = limitOptions.size - 1
        }
        val minuteColumn = PickerColumn().apply {
            staticLabels = minuteEntries
            minValue = 0
            maxValue = 59
        }
        val segundoColumn = PickerColumn().apply {
            staticLabels = secondEntries
            minValue = 0
            maxValue = 5
        }

        val picker = view.findViewById<Picker>(R.id.id03b9)
        picker?.apply {
            isActivated = true
            setSeparator(":")
            setColumns(listOf(cabalgaColumn, minuteColumn, segundoColumn))

            // Desfase guardado en segundos
            val currentOffset = (filter.value as PlaylistArgs3).timeOffset ?: 0
            val totalSeconds = currentOffset
            // Kotlin integer division truncates toward zero. For -5400, h is -1 and m is abs(-90 %
            // 60) = 30. For -1800, h is 0 even though the offset is negative, which is why the
            // separate "-0" label exists.
            val h = totalSeconds / 3600
            val m = abs((totalSeconds / 60) % 60)
            val s = abs(totalSeconds % 60)
            // Los negativos empiezan en "-12" (posición 0), los positivos en "+0" (posición 13)
            if (totalSeconds < 0) {
                // -1 + 12 = 11 selects "-1", and 0 + 12 = 12 selects "-0".
                setColumnValue(0, h + 12, false)
            } else {
                // Shifting by 13 skips the "-0" label, so 0 selects "+0" at position 13 and 1
                // selects "+1" at position 14.
                setColumnValue(0, h + 13, false)
            }
            setColumnValue(1, m, false)
            // This maps seconds to the index in "00".."50", so 40 gives 4. A value such as 35
            // rounds down to 3.
            setColumnValue(2, s / 10, false)
            setOnClickListener(TimePickerClickListener(this@TimeOffsetPickerFragment, this, 0))
        }
    }
}
