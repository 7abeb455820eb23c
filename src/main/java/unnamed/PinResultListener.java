package unnamed;

import android.os.Parcelable;

/**
 * The screen that asked for the parental PIN: PinDialog reports the right PIN to it with the
 * request code and payload it was opened with, so the screen goes on with what it was asked to do.
 */
public interface PinResultListener {
    void onResult(int requestCode, boolean flag, Parcelable payload);

    /** The dialog was closed without a PIN (cancelled). */
    void onReset();
}
