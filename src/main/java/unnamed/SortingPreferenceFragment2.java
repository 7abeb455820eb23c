/*
 * Shows the playlist sorting choice as two exclusive entries, by name (stored as 0) and manual
 * (stored as 1), plus a reorder entry. addSortingOptions rebuilds all three from
 * AppSettings.getPlaylistsSorting, where any value other than 0 counts as manual. A tap on a mode
 * stores the value through PreferenceValue.apply and refreshes, and a tap on reorder opens
 * PlaylistOrderFragment through the parent host.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

public final class SortingPreferenceFragment2 extends BasePreferenceFragment {

    @Override
    public final void onPreferenceTapped(Preference pref) {

        // A null key becomes "", which matches no case, so the tap is ignored instead of throwing.
        switch (pref.getKey() != null ? pref.getKey() : "") {
            case "sortingByName":
                AppSettings.INSTANCE.getClass();
                // Value 0 means sort by name. This matches the check on getPlaylistsSorting() == 0
                // in addSortingOptions.
                PreferenceValue.apply(0, new CaseDispatcher(26));
                this.reloadSettings();
                break;
            case "sortingManual":
                AppSettings.INSTANCE.getClass();
                // Manual mode rebuilds the list directly here, while sort-by-name refreshes
                // through reloadSettings.
                PreferenceValue.apply(1, new CaseDispatcher(26));
                this.addSortingOptions();
                break;
            case "reorderPlaylists":
                // Navigation works only when parentHost is a MainSettingsFragment; for any other
                // host the tap does nothing.
                MainSettingsFragment settingsFragment = parentHost instanceof MainSettingsFragment ? (MainSettingsFragment) parentHost : null;
                if (settingsFragment != null) {
                    settingsFragment.navigateTo(new PlaylistOrderFragment());
                }
        }

    }

    @Override
    public final void onCreatePreferences(String key) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getPreferenceContext());
        screen.setTitle(this.getString(R.string.str0355));
        this.setPreferenceScreen(screen);
        this.addSortingOptions();
    }

    /**
     * Call this whenever the stored sorting changes; it clears and re-adds every entry.
     */
    public final void addSortingOptions() {
        getPreferenceScreen().removeAll();
        String sortByName1 = "sortingByName";
        // Any stored value other than 0, not just 1, selects the manual entry.
        String selected = AppSettings.INSTANCE.getPlaylistsSorting() == 0 ? sortByName1 : "sortingManual";

        NativeBridge.addPreference(this, "sortingByName", this.getString(R.string.str03bd), (String)null, this.getStateIcon(selected.equals(sortByName1)), false, 0, 244);
        NativeBridge.addPreference(this, "sortingManual", this.getString(R.string.str03c1), (String)null, this.getStateIcon(selected.equals("sortingManual")), false, 0, 244);
        // The boolean argument is true only in manual mode, and unlike the two mode entries this
        // one gets no state icon.
        NativeBridge.addPreference(this, "reorderPlaylists", this.getString(R.string.str0383), (String)null, null, selected.equals("sortingManual"), 0, 236);
        // Scrolls to whichever mode key is selected.
        this.scrollToPreference(selected);
    }
}
