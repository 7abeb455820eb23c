/*
 * Dialog whose dismissQuietly action logs the Parse user out and resets the hosting settings
 * screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import ar.zalvilin.core.domain.AppPreferences;
import ar.zalvilin.core.domain.ConfigSync;
import com.jkqyt.tivi.R;
import com.parse.ParseException;
import com.parse.ParseUser;

public final class SignOutDialogFragment extends StyledDialogFragment {
    /**
     * The dialog is dismissed first. The remaining steps run only when the host is a
     * SettingsAboutFragment: wait for the Parse logout to finish and ignore any ParseException,
     * clear the saved version and the recording counter to empty strings, then reload the
     * fragment's settings so it shows the cleared values.
     */
    @Override
    public final void dismissQuietly() {
        SettingsAboutFragment fragment;
        dismissDialog(false);
        ActivityHost activityHost = hostFragment;
        if (activityHost instanceof SettingsAboutFragment) {
            fragment = (SettingsAboutFragment) activityHost;
        } else {
            fragment = null;
        }
        if (fragment != null) {
            try {
                MainNavigationKt.awaitResult(ParseUser.logOutInBackground());
            } catch (ParseException unused) {
            }
            ConfigSync configSync = ConfigSync.INSTANCE;
            ConfigSync.saveVersion("");
            AppPreferences.settings.recordingStatusCounter("");
            fragment.reloadSettings();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // The title is the first button's string with a question mark added, and the two listener
        // arguments are null.
        return Flags.buildDialog(builder.setTitle(getString(R.string.str010c) + "?").setMessage(R.string.str032a), R.string.str010c, null, R.string.str003a, null);
    }
}
