/*
 * Shows an EditTextPreference's text field in a dialog with two inflated buttons: one saves the
 * text and dismisses, the other only dismisses. saveAndDismiss is the shared save path, also used
 * by the keyboard's Done action when FeatureFlags.enabled.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.preference.EditTextPreference
import com.jkqyt.tivi.R

/**
 * Preference dialog for an [EditTextPreference].
 * @see R.layout.layout0141
 */
class EditTextPreferenceDialog : PreferenceDialog() {

	/**
	 * Null until onViewCreated finds the field and after onDestroyView; while null, saveAndDismiss
	 * skips saving.
	 */
	var editText: EditText? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		applyHeaderLayout()

		// If the layout has no android.R.id.edit view, editText stays null and no styling or
		// listener is set.
		editText = view.findViewById<EditText>(android.R.id.edit)?.apply {
			setTextColor(Color.WHITE)
			privateImeOptions = "horizontalAlignment=right"
			(layoutParams as ViewGroup.MarginLayoutParams)
				.also { it.topMargin = viewDpToPx(16) }
				.also { layoutParams = it }

			if (FeatureFlags.enabled) { // Handle IME_ACTION_DONE only.
				setOnEditorActionListener { _, actionId, _ ->
					return@setOnEditorActionListener when (actionId) {
						// Returning true consumes Done; other actions return false for default
						// handling.
						EditorInfo.IME_ACTION_DONE -> {
							saveAndDismiss()
							true
						}
						else -> false
					}
				}
			}
		}

		(cachedInflater ?: onGetLayoutInflater(null).also { cachedInflater = it })
			.inflate(R.layout.layout0141, view as ViewGroup, true)
		// Throws if the inflated layout lacks this button id.
		view.findViewById<Button>(R.id.id00b2)!!.also {
			launchOnClick(it) { saveAndDismiss() }
			it.applyButtonStyle()
		}
		view.findViewById<Button>(R.id.id009e)!!.also {
			launchOnClick(it) { callback.dismiss() }
			it.applyButtonStyle()
		}
	}

	fun saveAndDismiss() {
		editText?.also { editText ->
			editText.context.getSystemService(InputMethodManager::class.java)
				?.hideSoftInputFromWindow(editText.windowToken, 0)
			(dialogPreference as? EditTextPreference)?.text = editText.text.toString()
		}
		// Runs even when editText is null.
		callback.dismiss()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		editText = null
	}
}
