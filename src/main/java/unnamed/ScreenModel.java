package unnamed;

import android.os.Parcelable;

/**
 * The arguments of ConfirmDialogFragment8, read from its fragment arguments (FactoryDispatcher,
 * kind 10).
 */
public interface ScreenModel extends Parcelable {
}
