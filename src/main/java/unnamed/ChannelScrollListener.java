package unnamed;

import android.os.Parcelable;

/**
 * A screen that asked for the PIN: the PIN dialog gives it the request code it was opened with,
 * whether the PIN was right and what the screen handed the dialog (may be null), or tells it the
 * dialog was dismissed.
 */
public interface ChannelScrollListener {
    void onConfirmResult(int requestCode, boolean result, Parcelable userData);

    void onDismissed();
}
