/*
 * A dialog that asks the user about unknown app sources, with its text and buttons built from
 * string resources. Cancelling it finishes the host activity. dismissQuietly opens the system
 * screen for managing unknown app sources for the host's package, but only when the host is an
 * UpdateAppActivity and through that activity's launcher.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ar.zalvilin.tv.base.ui.UpdateAppActivity;

import com.jkqyt.tivi.R;

public final class UnknownSourcesDialog extends StyledDialogFragment {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public final void dismissDialog() {
        Dialog dialog = this.currentDialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public final void dismissQuietly() {
        setDismissing(false);
        Activity activity = getHostActivity();
        // Any other host becomes null here, so no intent is launched for it.
        UpdateAppActivity updateAppActivity = activity instanceof UpdateAppActivity ? (UpdateAppActivity) activity : null;
        if (updateAppActivity != null) {
            // The package URI limits the settings screen to this app's own package.
            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + updateAppActivity.getPackageName()));
            try {
                updateAppActivity.intentLauncher.launch(intent, null);
            } catch (ActivityNotFoundException e) {
                // No settings screen handles the intent; nothing to do.
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return StringFormatter.createDialog(new AlertDialog.Builder(requireContext()).setMessage(R.string.str046b), R.string.str0241, null, R.string.str003a, null);
    }
}
