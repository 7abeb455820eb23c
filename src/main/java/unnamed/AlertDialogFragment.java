/*
 * Supplies the dialog for this holder: a preset _dialog is returned as is, otherwise one plain
 * AlertDialog is built from the context, kept and reused, and cancel events go to an optional
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogHolder {
    public Dialog _dialog;
    public AlertDialog dialog;
    public DialogInterface.OnCancelListener onCancelListener;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (_dialog == null) {
            // Only reached when no preset dialog exists; showing the dialog is switched off before
            // the fallback AlertDialog is returned.
            setShowsDialog(false);
            if (dialog == null) {
                final Context context = getContext();
                Preconditions.checkNotNull(context);
                this.dialog = new AlertDialog.Builder( context ).create();
            }

            return this.dialog;
        }

        return this._dialog;
    }

}
