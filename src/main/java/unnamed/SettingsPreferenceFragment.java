/*
 * Settings screen built on BasePreferenceFragment that also listens for SharedPreferences changes;
 * its lifecycle, preference-creation and dialog methods are declared native, so their bodies are
 * not in Java. The view model is reached through viewModel$delegate, a LazyValue that LazyFactory
 * builds around a ProviderHolder2 bound to this fragment.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import com.lanlano.Compat$3;

public final class SettingsPreferenceFragment extends BasePreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final LazyValue viewModel$delegate;

    static {
        // Runs once when the class is initialized; any Throwable is swallowed, so a failure here
        // does not abort class loading.
        try {
            Compat$3.classes16Init0(1);
        } catch (Throwable ignore) {
        }
    }

    public SettingsPreferenceFragment() {
        super();
        ProviderHolder2 provider = new ProviderHolder2(0, this);
        boolean initialized = AndroidScopes.initialized;
        this.viewModel$delegate = LazyFactory.create(3, provider);
    }

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native void onViewCreated(View view, Bundle savedInstanceState);

    @Override
    public final native void onSharedPreferenceChanged(SharedPreferences preferences, String key);

    @Override
    public final native void onCreatePreferences(String key);

    public final native void ᵙˁˇ(boolean enabled);

    public final native void ᵡˁᵦ(boolean visible);

    @Override
    public final native void onDestroy();

    public final native void ᵳˉᵴˆ();

    @Override
    public final native void onDisplayPreferenceDialog(Preference preference);
}
