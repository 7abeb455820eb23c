/*
 * Appearance settings screen, inflated from XML, that keeps two switches in step with the app
 * settings. It registers itself as a preferences listener in onCreate and unregisters in
 * onDestroy. Every change in between re-runs updatePreferences, which re-reads both values. Each
 * switch is enabled only while a related setting is false, and its checked state comes from the
 * stored property.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.jkqyt.tivi.R;

public final class AppearancePreferencesFragment extends BasePreferenceFragment
      implements SharedPreferences.OnSharedPreferenceChangeListener {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Paired with the removal in onDestroy so change callbacks stop once the fragment is gone.
      AppSettings.INSTANCE.addPrefsListener(this);
   }

   @Override
   public final void onCreatePreferences(String rootKey) {
      this.setPreferencesFromResource(R.xml.settings_appearance, rootKey);
      // Runs after inflation, since findPreference finds nothing before the preferences are set.
      this.updatePreferences();
   }

   public final void updatePreferences() {
      TwoStatePreference channelsListPreference = (SwitchPreference) this.findPreference("stayOnPlayerChannelsList");
      // Null when the XML has no preference with this key; the switch is then skipped.
      if (channelsListPreference != null) {
         AppSettings settings = AppSettings.INSTANCE;
         NativeBridge.setPreferenceEnabled(channelsListPreference, !settings.isOption49());
         // The stored Boolean is read through its property delegate at index 104 and unboxed.
         channelsListPreference.setChecked(BooleanValues.toPrimitive(
               (Boolean) AppSettings.stayOnPlayerChannelsListPref.get(AppSettings.PROPERTIES[104], settings)));
      }

      TwoStatePreference previewPreference = (SwitchPreference) this.findPreference("stayOnPlayerChannelsListInPreview");
      if (previewPreference != null) {
         AppSettings settings = AppSettings.INSTANCE;
         NativeBridge.setPreferenceEnabled(previewPreference, !settings.getShowChannelNumbers());
         previewPreference.setChecked(BooleanValues.toPrimitive(
               (Boolean) AppSettings.stayOnPlayerChannelsListInPreviewPref.get(AppSettings.PROPERTIES[105], settings)));
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      AppSettings.INSTANCE.removePrefsListener(this);
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Refreshes both switches whichever key changed.
      this.updatePreferences();
   }
}
