package unnamed;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import java.util.Objects;

/**
 * Rows that the settings screens add in code to the end of their preference screen: a text entry
 * kept under its key in the app's settings, and a plain hint line.
 */
public final class PreferenceHelpers {

    private PreferenceHelpers() {
    }

    /** Null-safe equality, as the screens compare preference keys. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Adds a text entry stored under key; the row shows summary, or the text entered when summary
     * is null. mask tells which trailing arguments the caller left at their defaults (bit 2 the
     * summary) and changes nothing more here.
     */
    public static void addTextPreference(BasePreferenceFragment fragment, String key, String title, String summary,
            boolean enabled, int mask) {
        PreferenceScreen screen = fragment.getPreferenceScreen();
        EditTextPreference preference = new EditTextPreference(screen.getContext());
        preference.setKey(key);
        preference.setTitle(title);
        preference.setDialogTitle(title);
        if (summary != null) {
            preference.setSummary(summary);
        } else {
            preference.setSummaryProvider(EditTextPreference.SimpleSummaryProvider.getInstance());
        }
        preference.setIconSpaceReserved(false);
        screen.addPreference(preference);
        // Enabled once it is on the screen, since adding it resolves its dependency state.
        preference.setEnabled(enabled);
    }

    /** Adds a line of explanation that can't be chosen; mask as for addTextPreference. */
    public static void addHintPreference(BasePreferenceFragment fragment, String key, String title, String summary,
            int mask) {
        PreferenceScreen screen = fragment.getPreferenceScreen();
        Preference preference = new Preference(screen.getContext());
        preference.setKey(key);
        preference.setPersistent(false);
        preference.setTitle(title);
        preference.setSummary(summary);
        preference.setSelectable(false);
        preference.setIconSpaceReserved(false);
        screen.addPreference(preference);
    }
}
