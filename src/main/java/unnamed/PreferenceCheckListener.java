/*
 * Relays a compound button's check change to a two-state preference. index picks the cast: 0 for
 * CheckBoxPreference, 1 for SwitchPreference, any other for SwitchPreferenceCompat. The
 * preference's change listener may veto the new state through callChangeListener. On a veto the
 * button is set back, so it matches the preference's unchanged state.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

public final class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Must match the preference's concrete type, or the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public final int index;
    public final TwoStatePreference preference;

    public PreferenceCheckListener(TwoStatePreference twoStatePreference, int i) {
        this.index = i;
        this.preference = twoStatePreference;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.index) {
            case 0:
                CheckBoxPreference checkBoxPreference = (CheckBoxPreference) this.preference;
                if (!checkBoxPreference.callChangeListener(z)) {
                    // Vetoed: the button reverts and the preference is not updated.
                    compoundButton.setChecked(!z);
                    return;
                }
                // Accepted: the preference takes the new checked state.
                checkBoxPreference.setChecked(z);
                break;

            case 1:
                SwitchPreference switchPreference = (SwitchPreference) this.preference;
                if (!switchPreference.callChangeListener(z)) {
                    compoundButton.setChecked(!z);
                    return;
                }
                switchPreference.setChecked(z);
                break;

            default:
                SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) this.preference;
                if (!switchPreferenceCompat.callChangeListener(z)) {
                    compoundButton.setChecked(!z);
                    return;
                }
                switchPreferenceCompat.setChecked(z);
                break;
        }
    }
}
