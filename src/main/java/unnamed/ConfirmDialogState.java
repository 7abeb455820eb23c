package unnamed;

import android.os.Parcelable;

/**
 * The arguments of ConfirmDialogFragment4 as FactoryDispatcher's kind 15 reads them from the
 * fragment arguments.
 */
public interface ConfirmDialogState extends Parcelable {
}
