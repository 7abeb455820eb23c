/*
 * Shows the recordings preferences (folder, start offset, stop offset) and keeps their summaries
 * in sync with AppSettings. It registers itself as a preference listener in onCreate and removes
 * itself in onDestroy. Every change refreshes all three summaries. A tap on the folder opens
 * RecordingsFolderActivity, and a tap on either offset pushes a SettingsFragment2 onto the parent
 * host, with a ToggleArgs flag telling the two apart.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.preference.Preference;

import ar.zalvilin.tv.settings.ui.other.RecordingsFolderActivity;

import com.jkqyt.tivi.R;

import kotlin.Pair;

public final class RecordingsSettingsFragment
   extends BasePreferenceFragment
   implements SharedPreferences.OnSharedPreferenceChangeListener {
   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      // Refreshes all three summaries on every change, whichever key changed.
      this.updateSummaries();
      // Only a change to the folder key clears the recordings-dirty flag.
      if (NativeBridge.areEqual(key, "recordingsFolder")) {
         Flags.setRecordingsDirty(false);
      }
   }

   @Override
   public final void onPreferenceTapped(Preference preference) {
      String key = preference.getKey();
      if (key != null) {
         // Each hash constant is paired with the key compared right after it. The equals call
         // confirms the match, because distinct strings can share a hash.
         int hash = key.hashCode();
         if (hash != -1969803258) {
            if (hash != -95126300) {
               if (hash == 886753200 && key.equals("recordingsFolder")) {
                  this.startActivity(new Intent(this.getContext(), RecordingsFolderActivity.class));
               }
            } else if (key.equals("recordingStartOffset")) {
               // The offset editor opens only when the parent fragment is a FragmentHost.
               // Otherwise the tap does nothing.
               ActivityHost parent = this.parentFragment;
               FragmentHost host;
               if (parent instanceof FragmentHost) {
                  host = (FragmentHost) parent;
               } else {
                  host = null;
               }

               if (host != null) {
                  ActivityHost offsetFragment = new SettingsFragment2();
                  // true marks the start offset. The stop-offset branch passes false under the
                  // same "args" key.
                  offsetFragment.setArguments(BundleKt.bundleOf(new Pair("args", new ToggleArgs(true))));
                  host.pushFragment(offsetFragment);
               }
            }
         } else if (key.equals("recordingStopOffset")) {
            ActivityHost parent = this.parentFragment;
            FragmentHost host;
            if (parent instanceof FragmentHost) {
               host = (FragmentHost) parent;
            } else {
               host = null;
            }

            if (host != null) {
               ActivityHost offsetFragment = new SettingsFragment2();
               offsetFragment.setArguments(BundleKt.bundleOf(new Pair("args", new ToggleArgs(false))));
               host.pushFragment(offsetFragment);
            }
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Paired with removePrefsListener in onDestroy, so change callbacks stop once the fragment
      // is destroyed.
      AppSettings.INSTANCE.addPrefsListener(this);
   }

   @Override
   public final void onCreatePreferences(String rootKey) {
      // Loads only the subtree of settings_other rooted at the "recordingsSettings" key.
      this.setPreferencesFromResource(R.xml.settings_other, "recordingsSettings");
      this.updateSummaries();
   }

   public final void updateSummaries() {
      Preference preference = this.findPreference("recordingsFolder");
      if (preference != null) {
         CharSequence folder = AppSettings.INSTANCE.getRecordingsFolder();
         // Calls length() on the folder, so getRecordingsFolder must not return null. An empty
         // folder gives an empty summary.
         preference.setSummary(folder.length() == 0 ? "" : folder);
      }

      preference = this.findPreference("recordingStartOffset");
      if (preference != null) {
         // The offset is shown as its raw number via String.valueOf, with no unit added.
         preference.setSummary(String.valueOf(AppSettings.INSTANCE.getRecordingStartOffset()));
      }

      preference = this.findPreference("recordingStopOffset");
      if (preference != null) {
         preference.setSummary(String.valueOf(AppSettings.INSTANCE.getRecordingStopOffset()));
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      AppSettings.INSTANCE.removePrefsListener(this);
   }
}
