package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;

import ar.zalvilin.core.domain.AppPreferences;
import ar.zalvilin.core.domain.ConfigSync;

import com.jkqyt.tivi.R;
import com.parse.ParseUser;

/**
 * The settings' account page (key "account"): the signed-in account, and for it Sign out
 * (SignOutDialogFragment) and Delete account (ConfirmDialogFragment5), which both find this page
 * as their host. Written from those callers; a deleted account is signed out here as the sign-out
 * dialog does it.
 */
public final class SettingsAboutFragment extends BasePreferenceFragment {
    public final LazyValue viewModel;

    public SettingsAboutFragment() {
        this.viewModel = LazyFactory.create(3, () -> new ViewModelProvider(this).get(AboutState.class));
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_account, rootKey);
        ParseUser user = ParseUser.getCurrentUser();
        Preference account = findPreference("accountUser");
        if (account != null) {
            account.setSummary(user != null ? user.getUsername() : getString(R.string.account_signed_out));
        }
        Preference signOut = findPreference("signOut");
        if (signOut != null) {
            signOut.setVisible(user != null);
        }
        Preference delete = findPreference("deleteAccount");
        if (delete != null) {
            delete.setVisible(user != null);
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        if ("signOut".equals(key)) {
            FeatureFlags.showDialog(this, SignOutDialogFragment.class, null);
        } else if ("deleteAccount".equals(key)) {
            FeatureFlags.showDialog(this, ConfirmDialogFragment5.class, null);
        } else {
            super.onPreferenceTapped(preference);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AddedLiveData bus = ((AboutState) this.viewModel.getValue()).bus;
        bus.observe(getViewLifecycleOwner(), (Observer) event -> onAccountDeleted((AccountDeletedEvent) event));
    }

    /** A refusal shows its text and code; a deleted account is signed out and the page reloads. */
    public final void onAccountDeleted(AccountDeletedEvent event) {
        if (event.exception != null) {
            ViewUtilsKt.showLongToast(requireContext(),
                    getString(R.string.str01e4, event.exception.getMessage(), event.exception.getCode()));
            return;
        }
        ParseUser.logOut();
        ConfigSync.saveVersion("");
        AppPreferences.settings.recordingStatusCounter("");
        reloadSettings();
    }
}
