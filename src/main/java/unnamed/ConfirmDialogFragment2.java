/*
 * Shows an alert dialog built from a title, a message and two button resources. dismissQuietly
 * makes the dialog non-cancelable and then acts only when the host is a RemindersFragment. In that
 * case it reads the timestamp from the lazily created value and launches a database task with it
 * on the parent view model's scope. Afterwards it posts a ReminderRunnable to the host's view 100
 * ms later.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.jkqyt.tivi.R;

public final class ConfirmDialogFragment2 extends StyledDialogFragment {
    /** The delegated-property slots FactoryDispatcher reads (only so the class is initialized). */
    public static final ChainSlot[] properties = {};

    /**
     * Created lazily on the first getValue call; dismissQuietly reads it as a ParcelableStamp and
     * passes its timestamp into the launched DatabaseTaskLambda.
     */
    public final LazyValue delayLazy = LazyFactory.createDefault(3, new ProviderHolder2(29, this));

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return StringFormatter.buildDialog(new AlertDialog.Builder(requireContext()).setTitle(R.string.str021c), R.string.str008e, null, R.string.str003a, null);
    }

    @Override
    public final void dismissQuietly() {
        RemindersFragment remindersFragment2;
        // The dialog becomes non-cancelable first; everything after that runs only when the host
        // is a RemindersFragment.
        setCancelable(false);
        // Any other host type, or a null host, makes the instanceof test fail, so the rest of the
        // method is skipped.
        ActivityHost cortexHost = host;
        if (cortexHost instanceof RemindersFragment) {
            remindersFragment2 = (RemindersFragment) cortexHost;
        } else {
            remindersFragment2 = null;
        }
        if (remindersFragment2 != null) {
            long time = ((ParcelableStamp) delayLazy.getValue()).timestamp;
            Object value = remindersFragment2.getParentViewModel();
            // This cast throws ClassCastException if the parent view model is not a
            // DatabaseViewModel.
            DatabaseViewModel yojanaViewModel = (DatabaseViewModel) value;
            yojanaViewModel.getClass();
            CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(yojanaViewModel), null, 0, new DatabaseTaskLambda(time, null, 20), 3);
            View view = remindersFragment2.getView();
            if (view != null) {
                // Posted only while the fragment still has a view; the runnable runs on that
                // view's thread 100 ms after this call.
                view.postDelayed(new ReminderRunnable(remindersFragment2, 23, remindersFragment2), 100L);
            }
        }
    }
}
