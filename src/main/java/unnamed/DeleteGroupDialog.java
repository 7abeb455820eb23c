package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.jkqyt.tivi.R;

/**
 * Asks before a custom group is deleted (GroupSettingsFragment's "deleteGroup"); Delete hands the
 * answer to the asking screen's onChanged, which has the group deleted and closes the screen.
 */
public final class DeleteGroupDialog extends StyledDialogFragment {

    @Override
    public final void dismissQuietly() {
        dismiss(false);
        if (host instanceof ProgramActionListener) {
            ((ProgramActionListener) host).onChanged();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getDialogContext())
                .setMessage(R.string.delete_group_question)
                .setPositiveButton(R.string.str008e, null)
                .setNegativeButton(R.string.str003a, null)
                .create();
        NativeBridge.styleDialog(dialog);
        return dialog;
    }

    @Override
    public final void dismissDialog() {
        Dialog dialog = dialogInstance;
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
