package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

/**
 * The callbacks of a browse screen, told apart by kind: 0 forgets the popup menu once it is
 * dismissed; 1 is the storage permission's answer (granted: the storage gate is tried again);
 * 2 to 4 are the answers of the folder pickers and the volume access request (a granted folder is
 * kept with a lasting permission, and the pending recording goes on).
 */
public final class ClickCallback implements ActivityResultCallback, PopupMenu.OnDismissListener {
    public final BaseBrowseFragment fragment;
    public final int kind;

    public ClickCallback(BaseBrowseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        fragment.popupMenu = null;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 1) {
            if (Boolean.TRUE.equals(result)) {
                fragment.handleStorageAccess();
            }
            return;
        }
        ActivityResult answer = (ActivityResult) result;
        Intent data = answer.getData();
        Uri uri = data != null ? data.getData() : null;
        if (answer.getResultCode() != Activity.RESULT_OK || uri == null) {
            return;
        }
        // Read and write (1 | 2), kept across restarts.
        fragment.requireContext().getContentResolver().takePersistableUriPermission(uri, 3);
        if (kind == 2) {
            // The tree picker may hand back another folder than the one it started in.
            AppSettings.INSTANCE.recordingsFolderPref.set(uri.toString());
        }
        fragment.showDownloadFallback();
    }
}
