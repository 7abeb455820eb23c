package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import ar.zalvilin.core.data.network.parse.AppBootstrap;
import ar.zalvilin.core.data.network.parse.RemoteKeys;

import com.jkqyt.tivi.R;
import com.parse.ParseCloud;

/**
 * Confirmation dialog whose quiet dismissal, when the host is SettingsAboutFragment, also starts a
 * reload through the about screen's view model.
 */
public final class ConfirmDialogFragment5 extends StyledDialogFragment {

    @Override
    public final void dismissQuietly() {
        try {
            dismissInternal(false);
            SettingsAboutFragment fragment = this.host instanceof SettingsAboutFragment
                    ? (SettingsAboutFragment) this.host : null;
            if (fragment == null) {
                return;
            }
            ReflectionTypes.enqueueNamedWork(fragment.activityRef(), null, 3);
            AboutState viewModel = (AboutState) fragment.viewModel.getValue();
            // Throws NullPointerException here if the view model is missing.
            viewModel.getClass();
            ResumeDispatcher consumer = new ResumeDispatcher(0, viewModel);
            // Blocks the calling thread until bootstrap is done, so the keys read next are in
            // place.
            AppBootstrap.readyLatch.await();
            AppBootstrap.getKeys().getClass();
            String indexKey = RemoteKeys.indexKey;
            DispatchContinuation resumeContinuation = new DispatchContinuation(3, consumer);
            // The back-end function runs with the signed-in user's session token, and its answer
            // goes to resumeContinuation on the main thread, which wraps the view model's dispatcher.
            ParseCloud.callFunctionInBackground(indexKey, MapHolder.key, resumeContinuation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The negative button of this confirmation takes the first focus. */
    @Override
    public final boolean getFocusesNegative() {
        return true;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both buttons have null listeners, so pressing either one just closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.str02b9)
                .setMessage(R.string.str02b7)
                .setPositiveButton(R.string.str008e, null)
                .setNegativeButton(R.string.str003a, null)
                .create();
        NativeBridge.styleDialog(dialog);
        return dialog;
    }

    // Rethrows checked exceptions (such as the latch wait's) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
