/*
 * Preference screen for remote-control options that enables or hides entries according to premium
 * status. It listens for settings changes through AppSettings between onCreate and onDestroy. Each
 * change, as well as the initial load in onCreatePreferences, reruns updatePreferences. The view
 * model's live data is observed for the view's lifetime, and tapping the unlock-premium entry
 * dismisses the screen.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class RemoteControlSettings extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final LazyValue viewModel = LazyFactory.create(3, new LazyInitializer(10, this));

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      // The changed key is ignored. Any setting change refreshes every entry, since the in-live
      // entries depend on other settings.
      this.updatePreferences();
   }

   @Override
   public final void onPreferenceTapped(Preference preference) {
      if (NativeBridge.areEqual(preference.getKey(), "remoteControlUnlockPremium")) {
         // Only the unlock entry is handled; taps on other entries do nothing here.
         MainNavigationKt.dismissFragment(this);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Paired with unregister in onDestroy, so no change callbacks arrive after teardown.
      AppSettings.instance.register(this);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      AddedLiveData liveData = ((SettingsState)this.viewModel.getValue()).liveData;
      // Using the view's lifecycle owner removes the observer when the view is destroyed, even if
      // the fragment itself survives.
      LifecycleOwner owner = this.getViewLifecycleOwner();
      DispatchingLambda callback = new DispatchingLambda(26, this);
      liveData.observe(owner, new ObserverAdapter(1, callback));
   }

   @Override
   public final void onCreatePreferences(String rootKey) {
      this.setPreferencesFromResource(R.xml.settings_remote_control, rootKey);
      // Runs right after inflating the XML, so the initial enabled and visible states match
      // current settings before any change event arrives.
      this.updatePreferences();
   }

   // Premium-only options are enabled for premium users; the "in live" ones also need their parent setting.
   public final void updatePreferences() {
      ar.zalvilin.core.domain.NativeCore core = ar.zalvilin.core.domain.NativeCore.primaryLazy;
      // Read once per update, and every entry below uses this same value.
      boolean premium = ar.zalvilin.core.domain.NativeCore.isPremium();
      Preference tvGuide = this.findPreference("remoteControlTvGuide");
      // Each lookup is null-checked, so a key absent from the XML is skipped.
      if (tvGuide != null) {
         NativeBridge.setPreferenceEnabled(tvGuide, premium);
         tvGuide.setIcon(this.getHeaderIcon());
      }

      Preference player = this.findPreference("remoteControlPlayer");
      if (player != null) {
         NativeBridge.setPreferenceEnabled(player, premium);
         player.setIcon(this.getHeaderIcon());
      }

      Preference rwFfPause = this.findPreference("useRwFfPauseInCatchup");
      if (rwFfPause != null) {
         NativeBridge.setPreferenceEnabled(rwFfPause, premium);
         rwFfPause.setIcon(this.getHeaderIcon());
      }

      Preference rwInLive = this.findPreference("useRwInLive");
      if (rwInLive != null) {
         // Enabled only when premium and the matching availability setting both hold. For example,
         // premium with rw-in-live unavailable leaves it disabled.
         NativeBridge.setPreferenceEnabled(rwInLive, premium && AppSettings.instance.isRwInLiveAvailable());
         rwInLive.setIcon(this.getHeaderIcon());
      }

      Preference leftRightSeeking = this.findPreference("useLeftRightForVideoSeeking");
      if (leftRightSeeking != null) {
         NativeBridge.setPreferenceEnabled(leftRightSeeking, premium);
         leftRightSeeking.setIcon(this.getHeaderIcon());
      }

      Preference leftInLive = this.findPreference("useLeftInLive");
      if (leftInLive != null) {
         NativeBridge.setPreferenceEnabled(leftInLive, premium && AppSettings.instance.isLeftInLiveAvailable());
         leftInLive.setIcon(this.getHeaderIcon());
      }

      Preference downUpSeeking = this.findPreference("useDownUpForVideoSeeking");
      if (downUpSeeking != null) {
         NativeBridge.setPreferenceEnabled(downUpSeeking, premium);
         downUpSeeking.setIcon(this.getHeaderIcon());
      }

      Preference downInLive = this.findPreference("useDownInLive");
      if (downInLive != null) {
         NativeBridge.setPreferenceEnabled(downInLive, premium && AppSettings.instance.isDownInLiveAvailable());
         downInLive.setIcon(this.getHeaderIcon());
      }

      Preference premiumSettings = this.findPreference("remoteControlPremiumSettings");
      if (premiumSettings != null) {
         // Shown only to non-premium users, the inverse of the enabled entries above.
         premiumSettings.setVisible(!premium);
      }

      Preference unlockPremium = this.findPreference("remoteControlUnlockPremium");
      if (unlockPremium != null) {
         unlockPremium.setVisible(!premium);
         unlockPremium.setIcon(this.getAccentIcon());
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Unregisters the listener added in onCreate, so no change callback reaches a destroyed
      // screen.
      AppSettings.instance.unregister(this);
   }
}
