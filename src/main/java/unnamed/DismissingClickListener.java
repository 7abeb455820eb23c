/*
 * Dialog click listener that runs a subclass action and then dismisses the dialog, even when the
 * action throws. ActivityNotFoundException is caught and not rethrown.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.os.Build;

public abstract class DismissingClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            performAction();
        } catch (ActivityNotFoundException e) {
            if (Build.FINGERPRINT.contains("generic")) {
            }
        } finally {
            dialog.dismiss();
        }
    }

    public abstract void performAction();
}
