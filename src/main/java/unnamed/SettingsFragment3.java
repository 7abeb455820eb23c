/*
 * Preference screen fragment that also listens for shared-preference changes. Its constructor
 * creates two lazy values and registers three operations bound to ItemBinder indexes 0 to 2.
 * Lifecycle, tap and change handling all live in native methods.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import com.lanlano.Compat$3;

public final class SettingsFragment3 extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    static {Compat$3.classes18Init0(1);}
    public final DelegatingOperation firstPreference;
    public final DelegatingOperation secondPreference;
    public final DelegatingOperation thirdPreference;
    public final LazyValue lazyHandler;
    public final LazyValue lazyExecutor;

    public SettingsFragment3(){
        ViewModelSupplier8 viewModelSupplier0 = new ViewModelSupplier8(this, 0);
        boolean importJobs = FeatureFlags.importJobs;
        this.lazyHandler = LazyFactory.create(3, viewModelSupplier0);
        this.lazyExecutor = LazyFactory.create(3, new ViewModelSupplier8(this, 1));
        // Each registration gets its own ItemBinder index and an equal ConfigOptions(2, false).
        // The result is cast to DelegatingOperation, so any other return type makes construction
        // throw ClassCastException.
        this.firstPreference = (DelegatingOperation)registerOperation(new ItemBinder(this, 0), new ConfigOptions(2, false));
        this.secondPreference = (DelegatingOperation)registerOperation(new ItemBinder(this, 1), new ConfigOptions(2, false));
        this.thirdPreference = (DelegatingOperation)registerOperation(new ItemBinder(this, 2), new ConfigOptions(2, false));
    }

    /**
     * This and the other native methods have no Java body; calling one that was never bound throws
     * UnsatisfiedLinkError.
     */
    @Override
    public native void onCreate(Bundle bundle);
    @Override
    public native void onViewCreated(View view, Bundle bundle);
    @Override
    public native void onPreferenceTapped(Preference preference);
    public native void ᵳˉᵴˆ();

    @Override
    public native void onDestroy();
    @Override
    public native void onCreatePreferences(String key);
    public native ViewStateHolder ᵙˁˇ();
    @Override
    public native void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key);
}
