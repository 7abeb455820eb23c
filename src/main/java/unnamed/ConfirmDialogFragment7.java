/*
 * Shows a styled confirmation dialog whose two buttons get no click listeners here; dismissQuietly
 * instead blocks cancelling, shows a short toast and then calls Machine.restart().
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.jkqyt.tivi.R;

public final class ConfirmDialogFragment7 extends StyledDialogFragment {
    @Override
    public final void dismissQuietly() {
        // Cancelling is turned off before the toast and restart so the dialog cannot be dismissed
        // in between.
        setCancelable(false);
        ViewUtilsKt.showShortToastRes(requireContext(), R.string.str01d6);
        Machine.restart();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog create = new AlertDialog.Builder(requireActivity()).setTitle(R.string.str0389).setMessage(R.string.str0273).setPositiveButton(R.string.str0388, null).setNegativeButton(R.string.str003a, null).create();
        NativeBridge.styleDialog(create);
        return create;
    }
}
