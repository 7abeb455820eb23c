/*
 * Dialog fragment offering an app update: it shows the new version name and, when present, release
 * notes in smaller text. dismissQuietly then drives the update. Update details come from a lazily
 * resolved UpdateArgs value. Depending on feature flags, the update opens a web page, shows a
 * toast and quits, or enqueues named work and starts a background APK download through the host's
 * view model. Cancelling the dialog finishes the host activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import ar.zalvilin.tv.base.ui.UpdateAppActivity;

import com.jkqyt.tivi.R;

public final class UpdateAppDialogFragment extends StyledDialogFragment {

    public final LazyValue updateInfo;

    public UpdateAppDialogFragment() {
        // Update details are resolved through an initializer bound to this fragment, only when
        // first read.
        LazyInitializer2 initializer = new LazyInitializer2(3, this);
        boolean isVisible = FeatureFlags.importJobs;
        this.updateInfo = LazyFactory.create(3, initializer);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Backing out of the dialog also closes the host activity; nothing happens when no host is
        // attached.
        Activity host = getHostActivity();
        if (host != null) {
            host.finish();
        }
    }

    @Override
    public final void dismissQuietly() {
        // Stops further cancelling while the update action runs.
        setCancelable(false);

        HostActivity current = getHostActivity();
        // Only an UpdateAppActivity host continues; any other host ends the call once cancelling
        // is off.
        UpdateAppActivity host = current instanceof UpdateAppActivity ? (UpdateAppActivity) current : null;
        if (host != null) {
            // With in-app updates off, the update page opens externally and the activity closes.
            if (!((Boolean) FeatureFlags.inAppUpdateEnabled.getValue()).booleanValue()) {
                NativeBridge.openUrl(host, "https://updates.example/view/app-update");
                host.finish();
            } else {
                // When the update cannot be downloaded, a message is shown and the activity
                // closes.
                if (!FeatureFlags.canDownloadUpdate()) {
                    ViewUtilsKt.showToast(host, R.string.str0196);
                    host.finish();
                } else {
                    ReflectionTypes.enqueueNamedWork(host, host.getString(R.string.str0468), 2);
                    ApkDownloadViewModel downloadViewModel = (ApkDownloadViewModel) host.downloadViewModelLazy.getValue();
                    String newApkUrl = ((UpdateArgs) host.updateArgs.getValue()).newApkUrl;
                    downloadViewModel.getClass();
                    kotlinx.coroutines.CoroutineScope scope = CoroutineScopeUtils.getScope(downloadViewModel);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherHolder.instance;
                    // Downloads newApkUrl on the background dispatcher within the view model's
                    // scope, so the work is bound to that scope's lifetime.
                    CoroutineLauncher.launch(scope, DispatcherHolder.background, 0, new TaskCoroutineLambda(newApkUrl, downloadViewModel, null, 18), 2);
                }
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LazyValue info = this.updateInfo;
        CharSequence message = getString(R.string.str0466, ((UpdateArgs) info.getValue()).newVersionName);
        if (!TextUtils2.isNullOrBlank(((UpdateArgs) info.getValue()).changelog)) {
            SpannableStringBuilder sb = new SpannableStringBuilder(message);
            sb.append("\n\n");
            int startReleaseNotes = sb.length();
            sb.append(((UpdateArgs) info.getValue()).changelog);
            sb.append("\n");
            // Shrinks only the appended notes and their trailing newline to 85% size. Flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            sb.setSpan(new RelativeSizeSpan(0.85f), startReleaseNotes, sb.length(), 33);
            message = sb;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireHostContext())
                .setTitle(R.string.str0467)
                .setMessage(message)
                .setPositiveButton(R.string.str0465, null)
                .setNegativeButton(R.string.str003a, null);
        AlertDialog dialog = builder.create();
        NativeBridge.styleDialog(dialog);
        return dialog;
    }

    @Override
    public final void dismissDialog() {
        Dialog dialog = currentDialog;
        if (dialog != null) {
            // Does nothing when no dialog has been created yet.
            dialog.cancel();
        }
    }
}
