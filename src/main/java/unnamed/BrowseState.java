package unnamed;

import android.os.Parcelable;

/**
 * The arguments of ConfirmDialogFragment2 as FactoryDispatcher's kind 19 reads them from the
 * fragment arguments.
 */
public interface BrowseState extends Parcelable {
}
