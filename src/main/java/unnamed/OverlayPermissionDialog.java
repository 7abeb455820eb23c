/*
 * Dialog fragment that asks for the draw-over-other-apps permission and, when dismissed through
 * dismissQuietly, opens the system overlay-permission settings screen. The intent goes through the
 * parent host's launcher when that host is a Marker3, and through launchIntent otherwise.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.jkqyt.tivi.R;

public final class OverlayPermissionDialog extends StyledDialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = StringFormatter.withButtons(new
                        AlertDialog.Builder(this.requireContext()).setMessage(R.string.str019f),
                R.string.str0241, null, R.string.str003a, null);
        return dialog;
    }

    @Override
    public final void dismissQuietly() {
        this.setDismissing(false);
        ActivityHost activityHost = this.parentHost;
        Marker3 host = activityHost instanceof Marker3 ? (Marker3) activityHost : null;
        if (host != null) {
            // Any Marker3 host is cast straight to BaseBrowseFragment, so a Marker3 host of
            // another class throws ClassCastException here.
            BaseBrowseFragment fragment = (BaseBrowseFragment) host;
            // A device without this settings screen raises ActivityNotFoundException, which is
            // ignored so the dialog still closes without crashing; the same holds in the fallback
            // branch below.
            try {
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                fragment.extraLauncher.launch(intent, null);
            } catch (ActivityNotFoundException activityNotFoundException) {
            }
            return;
        }
        try {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            this.launchIntent(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
        }
    }
}
