package unnamed;

import android.os.Parcelable;

/**
 * A screen that opened a confirmation dialog gets its answer here: the request code it gave the
 * dialog, whether the positive button was chosen, and what the dialog hands back (may be null).
 */
public interface DialogResultListener {
    void onDialogResult(int requestCode, boolean positive, Parcelable result);
}
