/*
 * Shows a dialog that asks whether to restore a backup, with the backup URL passed in through the
 * fragment arguments. When the dialog is cancelled, a host that is a RestoreBackupActivity is
 * finished. dismissQuietly marks the dialog as not dismissable and sends the URL from the lazy
 * value to the host's OnResultListener, or to the host activity's listener when the host has none.
 * dismissDialog cancels the dialog, which leads to that same cancel path.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import ar.zalvilin.tv.settings.ui.general.RestoreBackupActivity;

import com.jkqyt.tivi.R;

public final class RestoreBackupDialog extends StyledDialogFragment {

    public final LazyValue lazyViewModel;

    public RestoreBackupDialog() {
        // dismissQuietly casts the lazy value to BackupUrlArgs, so it must resolve to the
        // arguments stored by show.
        LazyInitializer initializer = new LazyInitializer(13, this);
        boolean flag = RuntimeFlags.enabled;
        lazyViewModel = LazyFactory.create(3, initializer);
    }

    /**
     * Asks over host whether to restore the backup at url; the answer goes to the host's
     * OnResultListener (RestoreBackupActivity, opened with a backup file).
     */
    public static void show(HostActivity host, String url) {
        RestoreBackupDialog dialog = new RestoreBackupDialog();
        Bundle args = new Bundle();
        // The URL is stored under the key "args" as BackupUrlArgs.
        args.putParcelable("args", new BackupUrlArgs(url));
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), null);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        HostActivity hostActivity = getHostActivity();
        Activity activity;
        // Hosts other than RestoreBackupActivity are left open when the dialog is cancelled.
        if (hostActivity instanceof RestoreBackupActivity) {
            activity = (RestoreBackupActivity) hostActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.finish();
        }
    }


    @Override
    public final void dismissQuietly() {
        setDismissable(false);
        Object obj = host;
        // The host field is tried first and the host activity second; if neither is an
        // OnResultListener, the URL is not delivered.
        OnResultListener onResultListener = obj instanceof OnResultListener ? (OnResultListener) obj : null;
        if (onResultListener == null) {
            Object hostActivity = getHostActivity();
            onResultListener = hostActivity instanceof OnResultListener ? (OnResultListener) hostActivity : null;
        }
        if (onResultListener != null) {
            onResultListener.onResult(((BackupUrlArgs) lazyViewModel.getValue()).backupUrl);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Neither button has a click listener, so pressing either one simply dismisses the dialog.
        AlertDialog create = new AlertDialog.Builder(getDialogContext())
                .setTitle(R.string.str038d).setMessage(R.string.str038c).setPositiveButton(R.string.str038a, null).setNegativeButton(R.string.str003a, null).create();
        NativeBridge.styleDialog(create);
        return create;
    }

    @Override
    public final void dismissDialog() {
        Dialog dialog = dialogInstance;
        if (dialog != null) {
            // cancel is used rather than dismiss, so onCancel runs and a RestoreBackupActivity
            // host finishes. If no dialog has been created yet, nothing happens.
            dialog.cancel();
        }
    }
}
