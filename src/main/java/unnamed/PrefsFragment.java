package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.preference.DialogPreference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

/**
 * A settings panel: shows one settings screen at a time in its panel; each screen opened from
 * another goes on the back stack, so back returns to the one before.
 */
public abstract class PrefsFragment extends ActivityHost implements FragmentHost {

    /** Opens the first screen when the panel is created. */
    public void onCreatePreferencesHost() {
        openHome();
    }

    public void openHome() {
    }

    /** Opens one page of the panel by its number; a panel with no numbered pages ignores it. */
    public void openPage(int page, boolean flag, Parcelable arg) {
    }

    /** A nested preference screen of the current settings list was chosen. */
    public abstract void onPreferenceScreenChanged(PreferenceScreen screen);

    /** False lets the list show its own dialog for the preference. */
    public boolean onDisplayPreferenceDialog(PreferenceManagerHolder holder, DialogPreference preference) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout panel = new FrameLayout(inflater.getContext());
        panel.setId(R.id.settings_panel);
        return panel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            onCreatePreferencesHost();
        }
    }

    /** Shows fragment in the panel; the screen it replaces stays on the back stack. */
    public final void openFragment(Fragment fragment) {
        boolean first = getChildFragmentManager().findFragmentById(R.id.settings_panel) == null;
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(R.id.settings_panel, fragment);
        if (!first) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /** A preference dialog of this panel opens in the panel like a screen. */
    public final void showPreferenceDialog(Fragment dialog) {
        openFragment(dialog);
    }

    @Override
    public final void navigateTo(ActivityHost fragment) {
        openFragment((Fragment) fragment);
    }

    /** {@link #openFragment} under the name the video track panel's first screen (HomeActivity) uses. */
    public final void replaceFragment(Fragment fragment) {
        openFragment(fragment);
    }

    /** {@link #openFragment} under the name the subtitles panel's first screen (StartupNavigator) uses. */
    public final void navigate(Fragment fragment) {
        openFragment(fragment);
    }
}
