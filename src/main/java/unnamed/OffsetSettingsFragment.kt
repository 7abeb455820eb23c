/*
 * Lets the user adjust a latency offset in steps of 10, reset it to 0, or set it to the value of
 * `release`, using buttons inflated beside a preference list that is made unfocusable and shrunk
 * to its content. Every button sends its target value to processMediaAction, which ignores
 * unchanged or out-of-range values and otherwise stores the value, passes it to exoPlayer, saves
 * it in the background and redraws the label.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.jkqyt.tivi.R

import kotlinx.coroutines.launch

/** Sets the latency offset value. */
class OffsetSettingsFragment : BasePreferenceFragment() {
    /**
     * Falls back to 0 when latencyOffset is null.
     */
    var offset = latencyOffset ?: 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.run {
            isFocusable = false
            updateLayoutParams { height = WRAP_CONTENT }
            inflateView(parent as ViewGroup, R.layout.layout0061, true)
            val buttonMinus: ImageButton? = view.findViewById(R.id.id00a3)
            buttonMinus?.let {
                bindClick(this@OffsetSettingsFragment, it) { processMediaAction(offset - 10) }
            }
            buttonMinus?.setKeyListener()
            val buttonPlus: ImageButton? = view.findViewById(R.id.id00a9)
            buttonPlus?.let {
                bindClick(this@OffsetSettingsFragment, it) { processMediaAction(offset + 10) }
            }
            buttonPlus?.setKeyListener()
            val buttonZero: Button? = view.findViewById(R.id.id00b0)
            buttonZero?.let {
                bindClick(this@OffsetSettingsFragment, it) { processMediaAction(0) }
            }
            buttonZero?.setKeyListener()
            val buttonLatency: Button? = view.findViewById(R.id.id009c)
            buttonLatency?.let {
                bindClick(this@OffsetSettingsFragment, it) {
                    // Does nothing while release is null; refreshOffsetLabel hides this button in
                    // that case.
                    release?.let { value -> processMediaAction(value) }
                }
            }
            buttonLatency?.setKeyListener()
            // Fills the label once at start, before any button is pressed.
            refreshOffsetLabel()
        }
    }

    override fun onCreatePreferences(rootKey: String?) {
        preferenceScreen =
            preferenceManager.createPreferenceScreen(requireContext()).apply {
                title = getString(R.string.str01ac)
            }
    }

    /** Applies [command] as the new offset if it differs and lies within -10000..10000. */
    fun processMediaAction(command: Int) {
        // For example, at 9995 the plus button asks for 10005, which is out of range and ignored;
        // pressing zero at 0 is also ignored because nothing changes.
        if (offset != command && command in -10000..10000) {
            offset = command
            exoPlayer?.setLatencyOffset(command)
            backgroundScope.launch { saveLatencyOffset(command) }
            refreshOffsetLabel()
        }
    }

    fun refreshOffsetLabel() {
        view?.findViewById<TextView>(R.id.id0405)?.run {
            text = offset.asLatencyOffset(this@OffsetSettingsFragment)
        }
        view?.findViewById<Button>(R.id.id009c)?.run {
            // Hidden whenever release is null, matching the no-op click above.
            isVisible = release != null
        }
    }
}
