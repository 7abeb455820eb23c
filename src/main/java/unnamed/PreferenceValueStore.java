package unnamed;

import androidx.preference.PreferenceDataStore;

/**
 * The data store that a settings screen sets on its text preferences, so the preference reads
 * and writes its string through the screen's own fields (getValue, setValue) rather than the
 * shared preferences.
 */
public abstract class PreferenceValueStore extends PreferenceDataStore {

    public abstract void setValue(String key, String value);

    public abstract String getValue(String key, String defaultValue);

    @Override
    public void putString(String key, String value) {
        setValue(key, value);
    }

    @Override
    public String getString(String key, String defValue) {
        return getValue(key, defValue);
    }
}
