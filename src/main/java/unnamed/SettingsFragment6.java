/*
 * Backs a preference screen whose creation, view setup, model building, tap handling, state saving
 * and teardown are all native methods; the Java code only creates two view model holders and keeps
 * string fields starting empty and flags starting false.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import com.lanlano.Compat$3;

public final class SettingsFragment6 extends BasePreferenceFragment {
    public final LazyValue sharedViewModel;
    public final LazyValue mainViewModel;
    public String titleText = "";
    public String summaryText = "";
    public String currentValue = "";
    public String defaultValue = "";
    public String themeKey = "";
    public String languageKey = "";
    public String sourceKey = "";
    public String qualityKey = "";
    public boolean autoPlayEnabled = false;
    public boolean downloadEnabled = false;
    public boolean castEnabled = false;
    public boolean wakeLockEnabled = false;

    static {
        Compat$3.classes15Init0(0);
    }

    public SettingsFragment6() {
        // Both holders use LazyFactory mode 3 and ViewModelCreator2, told apart only by index 0
        // for mainViewModel and 1 for sharedViewModel.
        this.mainViewModel = LazyFactory.create(3, new ViewModelCreator2(this, 0));
        this.sharedViewModel = LazyFactory.create(3, new ViewModelCreator2(this, 1));
    }

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native void onViewCreated(View view, Bundle savedInstanceState);

    @Override
    public final native void onCreatePreferences(String rootKey);

    public final native SettingsScreenModel buildModel();

    public final native void updateAutoPlay(boolean enabled);

    public final native void refresh();

    @Override
    public final native void onSaveInstanceState(Bundle outState);

    @Override
    public final native void onDestroyView();

    @Override
    public final native void onPreferenceTapped(Preference preference);
}
