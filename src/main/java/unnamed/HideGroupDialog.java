package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.jkqyt.tivi.R;

/**
 * Asks before a group is hidden (GroupSettingsFragment's "hideGroup" while the hide confirmation
 * setting is on); Hide hands the answer to the asking screen's onHideGroupConfirmed.
 */
public final class HideGroupDialog extends StyledDialogFragment {

    /** Shows the question over the screen whose child fragment manager is given. */
    public static void show(FragmentManager fragmentManager, boolean fromSettings) {
        new HideGroupDialog().show(fragmentManager, null);
    }

    @Override
    public final void dismissQuietly() {
        dismiss(false);
        if (host instanceof ProgramActionListener) {
            ((ProgramActionListener) host).onHideGroupConfirmed();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getDialogContext())
                .setMessage(R.string.hide_group_question)
                .setPositiveButton(R.string.hide_group, null)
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
