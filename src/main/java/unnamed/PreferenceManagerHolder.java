package unnamed;

import androidx.preference.DialogPreference;

/**
 * A settings list that a preference dialog finds its preference in, by key.
 */
public interface PreferenceManagerHolder extends DialogPreference.TargetFragment {
}
