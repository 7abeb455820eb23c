/*
 * Shows a confirmation dialog whose title and neutral button text depend on the setVsReset flag,
 * and on quiet dismissal starts a coroutine in the host fragment's scope carrying that flag. Both
 * paths read the flag from flagLazy.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.jkqyt.tivi.R;

public final class ConfirmDialogFragment4 extends StyledDialogFragment {
    public final LazyValue flagLazy;

    public ConfirmDialogFragment4() {
        boolean initialized = FeatureFlags.initialized;
        this.flagLazy = LazyFactory.create(3, new FactoryDispatcher(14, this));
    }

    @Override
    public final void dismissQuietly() {
        // Set before launching so the user can no longer cancel the dialog.
        setCancelable(false);
        ActivityHost hostActivity = this.hostActivity;
        // Any host other than a TvGuideChannelsFragment, including null, skips the launch.
        TvGuideChannelsFragment fragment = (hostActivity instanceof TvGuideChannelsFragment) ? (TvGuideChannelsFragment) hostActivity : null;
        if (fragment != null) {
            boolean setVsReset = ((SetVsResetArgs) this.flagLazy.getValue()).setVsReset;
            CoroutineLauncher.launch(FeatureFlags.scopeOf(fragment), null, 0,
                    new SelectedStateCoroutine(fragment, setVsReset, null, 29), 3);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(((SetVsResetArgs) this.flagLazy.getValue()).setVsReset
                        ? R.string.str0454
                        : R.string.str044b)
                .setMessage(R.string.str0439);

        // True selects str0453 and false str044a, matching the title choice above.
        int neutralButton = ((SetVsResetArgs) this.flagLazy.getValue()).setVsReset
                ? R.string.str0453
                : R.string.str044a;

        Dialog dialog = StringFormatter.buildDialog(
                builder,
                neutralButton,
                null,
                R.string.str003a,
                null
        );
        return dialog;
    }
}
