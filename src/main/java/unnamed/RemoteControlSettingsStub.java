/*
 * Preference screen whose lifecycle callbacks, preference handling and refresh are native methods,
 * so their behaviour is not in this Java code. The constructor sets up a view model and registers
 * a subscription operation. A static initializer runs a setup call when the class loads.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import com.lanlano.Compat$3;

public final class RemoteControlSettingsStub extends BasePreferenceFragment {
   public long lastUpdated;
   public final LazyValue viewModel;
   public final DelegatingOperation settingsViewModel;

   static {
      // Runs once at class load, before any instance exists or any native method is called.
      Compat$3.classes17Init0(0);
   }

   public RemoteControlSettingsStub() {
      this.viewModel = LazyFactory.create(3, new LazyInitializer(27, this));
      ConfigOptions request = new ConfigOptions(2, false);
      // Registered in the constructor, so it exists before onCreate runs.
      this.settingsViewModel = (DelegatingOperation)this.registerOperation(new SubscriptionAction(21, this), request);
   }

   @Override
   public final native void onPreferenceTapped(Preference preference);

   @Override
   public final native void onSaveInstanceState(Bundle bundle);

   @Override
   public final native void onCreate(Bundle bundle);

   @Override
   public final native void onViewCreated(View view, Bundle bundle);

   @Override
   public final native void onCreatePreferences(String rootKey);

   public final native TvgSourceObserver ᵙˁˇ();

   public final native void ᵳˉᵴˆ();

   /** Redraws the screen's preferences from the view model (the guard library's body, as the other settings screens' refresh). */
   public final native void refresh();
}
