package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The answers that reach the general settings screen, told apart by kind (its four launchers):
 * 0 the storage permission, 1 the access to a removable volume and 2 the backup folder picked in
 * the file picker go to the backup folder's callback (PickResultCallback, with the answer as its
 * ActivityResult); 3 the backup picked to restore (SelectBackupActivity: a file, or a typed address
 * under BackupUrl), which the restore dialog confirms before the screen's onResult restores it.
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
        if (kind < 3) {
            if (kind == 0) {
                new PickResultCallback(screen, kind).accept(result);
            } else {
                ActivityResult answer = (ActivityResult) result;
                new PickResultCallback(screen, kind).accept(new unnamed.ActivityResult(answer.getData(), answer.getResultCode()));
            }
            return;
        }
        ActivityResult answer = (ActivityResult) result;
        Intent data = answer.getData();
        if (answer.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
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
