/*
 * Shows a confirmation dialog whose body is an inflated list-item layout carrying a message, with
 * a title and two further string resources passed to createConfirmDialog. On dismissQuietly it
 * saves the inverse of a checkbox's state as an option, then calls resetPin on the host if the
 * host implements ConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jkqyt.tivi.R;

public final class ConfirmDialogFragment extends StyledDialogFragment {

    @Override
    public final void dismissQuietly() {
        setDialogShown(false);
        Dialog dialog = this.dialog;
        if (dialog != null) {
            CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.id00c2);
            if (checkBox != null) {
                // The saved option is the negation, so a ticked box stores false.
                boolean isChecked = checkBox.isChecked() ^ true;
                BooleanUtils.setOption(isChecked, new ParamSetterFunction(8));
            }
        }

        ActivityHost parentFragment = this.host;
        // A host without ConfirmListener is treated as none, so no callback runs.
        if (!(parentFragment instanceof ConfirmListener)) {
            parentFragment = null;
        }
        ConfirmListener listener = (ConfirmListener) parentFragment;
        if (listener != null) {
            listener.resetPin();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        LayoutInflater innerLayoutInflaterThemeWrapper = this.inflater;
        // The inflater is built once and cached in the field for later dialogs.
        if (innerLayoutInflaterThemeWrapper == null) {
            innerLayoutInflaterThemeWrapper = createLayoutInflater(null);
            this.inflater = innerLayoutInflaterThemeWrapper;
        }
        ListItemBinding bind = ListItemBinding.inflate(innerLayoutInflaterThemeWrapper);
        ((TextView) bind.secondView).setText((int) R.string.str042f);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext());
        builder.setTitle((int) R.string.str0430);
        return StringFormatter.createConfirmDialog(builder.setView((LinearLayout) bind.rootView), (int) R.string.str042e, null, (int) R.string.str003a, null);
    }
}
