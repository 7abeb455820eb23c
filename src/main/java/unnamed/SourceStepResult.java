package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The answers that reach the playlist source step, told apart by kind: 0 is the storage
 * permission's answer (granted: the file route is tried again); 1 is the file picker's answer
 * (a picked file is loaded as the playlist's url).
 */
public final class SourceStepResult implements ActivityResultCallback {
    public final PlaylistSourceStep step;
    public final int kind;

    public SourceStepResult(PlaylistSourceStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 0) {
            if (Boolean.TRUE.equals(result)) {
                step.pickFile();
            }
            return;
        }
        ActivityResult answer = (ActivityResult) result;
        Intent data = answer.getData();
        Uri uri = data != null ? data.getData() : null;
        if (answer.getResultCode() == Activity.RESULT_OK && uri != null) {
            step.loadPlaylist(uri.toString());
        }
    }
}
