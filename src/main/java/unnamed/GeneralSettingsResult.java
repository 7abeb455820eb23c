package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jkqyt.tivi.R;

/**
 * The answers that reach the general settings screen, told apart by kind (its four launchers):
 * 0 the storage permission (granted: the backup is started again); 1 the access to a removable
 * volume (granted: it is kept, and the backup goes to the chosen folder); 2 the backup folder
 * picked in the file picker (it becomes the folder and its access is asked); 3 the backup picked
 * to restore (SelectBackupActivity: a file, or a typed address under BackupUrl), which the
 * restore dialog confirms before the screen's onResult restores it. A folder or access that did
 * not come tells so, as the backup folder screen (PickResultCallback) does.
 */
public final class GeneralSettingsResult implements ActivityResultCallback {
    public final GeneralSettingsFragment screen;
    public final int kind;

    public GeneralSettingsResult(GeneralSettingsFragment screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 0) {
            if (Boolean.TRUE.equals(result)) {
                screen.startBackup();
            }
            return;
        }
        ActivityResult answer = (ActivityResult) result;
        Intent data = answer.getData();
        Uri uri = data != null ? data.getData() : null;
        boolean ok = answer.getResultCode() == Activity.RESULT_OK;
        switch (kind) {
            case 1:
                if (ok && uri != null) {
                    screen.requireContext().getContentResolver().takePersistableUriPermission(uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    screen.grantStorageAccess(screen.backupFolderPath, false);
                } else {
                    ViewUtilsKt.showLongToast(screen.requireActivity(), R.string.str01ff);
                }
                return;
            case 2:
                if (ok && uri != null) {
                    screen.backupFolderPath = uri.toString();
                    screen.grantStorageAccess(screen.backupFolderPath, true);
                } else if (ok) {
                    ViewUtilsKt.showLongToast(screen.requireActivity(), R.string.str01ff);
                }
                return;
            default:
                if (!ok || data == null) {
                    return;
                }
                String url = uri != null ? uri.toString() : data.getStringExtra("ar.zalvilin.tv.settings.BackupUrl");
                if (url != null) {
                    RestoreBackupDialog dialog = new RestoreBackupDialog();
                    Bundle args = new Bundle();
                    args.putParcelable("args", new BackupUrlArgs(url));
                    dialog.setArguments(args);
                    dialog.show(screen.getChildFragmentManager(), null);
                }
        }
    }
}
