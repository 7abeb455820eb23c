package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The answers that reach the logos folder step, told apart by kind: 0 is the storage
 * permission's answer (granted: continue is tried again); 1 is the folder picker's answer (a
 * picked folder becomes the setting and the step finishes).
 */
public final class GuidanceStepResult implements ActivityResultCallback {
    public final GuidanceStepFragment step;
    public final int kind;

    public GuidanceStepResult(GuidanceStepFragment step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 0) {
            if (Boolean.TRUE.equals(result)) {
                step.onContinueAction();
            }
            return;
        }
        ActivityResult answer = (ActivityResult) result;
        Intent data = answer.getData();
        Uri uri = data != null ? data.getData() : null;
        if (answer.getResultCode() == Activity.RESULT_OK && uri != null) {
            step.finishWithMessage(uri.toString());
        }
    }
}
