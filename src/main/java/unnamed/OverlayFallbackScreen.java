package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.jkqyt.tivi.R;

/**
 * Shown instead of OverlayPermissionDialog when the device has no real screen for the overlay
 * permission: it tells the user what to allow, since there is no settings screen to send them to.
 */
public final class OverlayFallbackScreen extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.str019f)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
