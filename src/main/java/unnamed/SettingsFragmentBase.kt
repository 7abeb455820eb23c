/*
 * Gives settings screens shared setup. On creation it registers a listener with the activity's
 * holder, and once the view exists it styles the root and an optional card according to whether a
 * guide ancestor is present. Screen changes are throttled to at most one per 500 ms and passed to
 * the open onCreatePreferenceScreen hook in a coroutine. Edit-text preferences open
 * EditTextPreferenceDialog instead of the default dialog.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.preference.DialogPreference
import androidx.preference.EditTextPreference
import androidx.preference.PreferenceScreen
import com.jkqyt.tivi.R
import kotlinx.coroutines.launch
import unnamed.MainNavigationKt.hasGuideAncestor

/** Base preference fragment for settings screens. */
abstract class SettingsFragmentBase : PrefsFragment() {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so each recreated fragment adds its own entry.
        activityRef().holder.listeners.add(ValueWrapper(ListenerCallback(12)))
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inTwoPane = hasGuideAncestor(this)
        val surfaceColor = view.resolveAttr(R.attr.attr0133)
        val outlineColor = view.resolveAttr(R.attr.attr0136)
        // Inside a guide ancestor the background is fill only; otherwise it also takes the outline
        // colour and a pixel dimension.
        view.background = if (inTwoPane) RoundedDrawable(surfaceColor)
        else RoundedDrawable(surfaceColor, outlineColor, view.viewDimenPx(R.dimen.dimen05ac))
        view.elevation = view.viewDpToPxFloat(4)
        // listOfNotNull skips the loop when the card is absent; its width is 320dp in two-pane and
        // 360dp otherwise.
        listOfNotNull(view.findViewById<View>(R.id.id035e)).forEach { card ->
            card.updateLayoutParams { width = view.viewDpToPx(if (inTwoPane) 320 else 360) }
            card.elevation = 0f
        }
    }

    /** Overridable hook; does nothing by default. */
    open fun onCreatePreferenceScreen(screen: PreferenceScreen) {
    }

    final override fun onPreferenceScreenChanged(screen: PreferenceScreen) {
        val now = System.currentTimeMillis()
        // With lastKeyTime at 1000 and now at 1400, 400 is not over 500, so the change is dropped
        // and lastKeyTime is kept.
        if (now - clampTime(lastKeyTime, now) > 500L) {
            lastKeyTime = now
            scopeFor().launch {
                onCreatePreferenceScreen(screen)
            }
        }
    }

    final override fun onDisplayPreferenceDialog(
        holder: PreferenceManagerHolder,
        preference: DialogPreference
    ): Boolean {
        // The preference is handled here and true is returned; other dialog types go to the
        // default handling.
        if (preference is EditTextPreference) {
            EditTextPreferenceDialog().apply {
                // The dialog finds its preference in this list by the key under "key".
                arguments = bundleOf("key" to preference.key)
                setPreferenceManagerHolder(holder)
            }.also { showPreferenceDialog(it) }
            return true
        }
        return super.onDisplayPreferenceDialog(holder, preference)
    }
}
