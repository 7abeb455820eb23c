/*
 * Shows a confirmation dialog whose message includes the displayName of a ParcelableKey read from
 * a lazy value set up in the constructor. The dialog is built by Flags.buildDialog with two button
 * labels and no click listeners. On a quiet dismissal the hosting ActivityHost gets an
 * onDialogDismissed callback, but only when it implements TimeSyncListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.jkqyt.tivi.R;

public final class ConfirmDialogFragment6 extends StyledDialogFragment {

    public final LazyValue parcelableKey;

    public ConfirmDialogFragment6() {
        FactoryDispatcher factoryDispatcher = new FactoryDispatcher(0, this);
        boolean flagsEnabled = RuntimeFlags.enabled;
        this.parcelableKey = LazyFactory.lazy(3, factoryDispatcher);
    }

    @Override
    public final void dismissQuietly() {
        dismissInternal(false);
        ActivityHost host = this.parentHost;
        TimeSyncListener listener;
        // A host that does not implement TimeSyncListener gets no callback, and a null host fails
        // the instanceof test in the same way.
        if (host instanceof TimeSyncListener) {
            listener = (TimeSyncListener) host;
        } else {
            listener = null;
        }
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return Flags.buildDialog(new AlertDialog.Builder(requireContext()).setTitle(R.string.str0423)
                .setMessage(getString(R.string.str0424, ((ParcelableKey) this.parcelableKey.getValue()).displayName)),
                R.string.str008e, null, R.string.str003a, null);
    }
}
