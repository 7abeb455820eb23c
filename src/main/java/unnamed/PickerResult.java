package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The answers that reach the file picker from the pickers it hands on to, told apart by kind:
 * 0 is the system document picker's, 1 the SMB browser's. A picked uri becomes the picker's own
 * answer, as an entry picked in its list does; a document granted for good keeps its grant.
 */
public final class PickerResult implements ActivityResultCallback {
    public final FilePickerFragment picker;
    public final int kind;

    public PickerResult(FilePickerFragment picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult answer = (ActivityResult) result;
        Intent data = answer.getData();
        Uri uri = data != null ? data.getData() : null;
        if (answer.getResultCode() != Activity.RESULT_OK || uri == null) {
            return;
        }
        if (kind == 0 && (data.getFlags() & Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0) {
            // Read and write (1 | 2), kept across restarts, as the picker asked for them.
            picker.requireContext().getContentResolver().takePersistableUriPermission(uri, 3);
        }
        Activity activity = picker.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().setData(uri));
            activity.finish();
        }
    }
}
