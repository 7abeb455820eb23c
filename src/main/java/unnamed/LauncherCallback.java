package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The answers that reach the backup screen, told apart by kind: 0 is the storage permission's
 * answer (granted: the backup is started again); 1 is the file picker's answer (a picked backup
 * file is the screen's result).
 */
public final class LauncherCallback implements ActivityResultCallback {
    public final BackupFragment screen;
    public final int kind;

    public LauncherCallback(BackupFragment screen, int kind) {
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
        if (answer.getResultCode() == Activity.RESULT_OK && uri != null) {
            screen.finishWithResult(uri);
        }
    }
}
