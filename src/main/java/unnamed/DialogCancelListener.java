/*
 * Forwards a dialog cancel to its DialogHolder, passing the holder's own dialog rather than the
 * interface it received, and does nothing while the holder has no dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogHolder owner;

    public DialogCancelListener(DialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface ignored) {
        DialogHolder holder = this.owner;
        Dialog dialog = holder.dialog;
        if (dialog != null) {
            holder.onCancel(dialog);
        }
    }
}
