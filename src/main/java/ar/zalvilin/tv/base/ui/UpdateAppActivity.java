package ar.zalvilin.tv.base.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.jkqyt.tivi.R;

import java.io.File;

import kotlinx.coroutines.flow.FlowKt;

import unnamed.ApkDownloadViewModel;
import unnamed.ApkDownloadedEvent;
import unnamed.FeatureFlags;
import unnamed.FragmentHostActivity;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.ObserverWrapper;
import unnamed.UiActionLambda;
import unnamed.UnknownSourcesDialog;
import unnamed.UpdateAppArgsSupplier;
import unnamed.UpdateAppDialogFragment;
import unnamed.ViewUtilsKt;

/**
 * The app update screen (AppUtils.startUpdateActivity starts it with the new version's UpdateArgs):
 * it asks in UpdateAppDialogFragment, downloads the APK through ApkDownloadViewModel, and hands the
 * downloaded APK to the system installer, first sending the user to allow unknown sources where
 * the app may not install packages yet.
 */
public final class UpdateAppActivity extends FragmentHostActivity {
    /** Where the installer reads the APK from (the cache folder the download writes to). */
    private static final String FILE_AUTHORITY = "com.jkqyt.tivi.fileprovider";

    public final LazyValue updateArgs = LazyFactory.create(3, new UpdateAppArgsSupplier(this, 0));
    public final LazyValue downloadViewModelLazy = LazyFactory.create(3, new UpdateAppArgsSupplier(this, 1));

    /** Back from the unknown-sources settings: install when now allowed, else leave. */
    public final ActivityResultLauncher<Intent> intentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (canInstallPackages()) {
                    installApk();
                } else {
                    finish();
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApkDownloadViewModel downloadViewModel = (ApkDownloadViewModel) this.downloadViewModelLazy.getValue();
        UiActionLambda onApkDownloaded = new UiActionLambda(1, this, UpdateAppActivity.class,
                "onApkDownloaded", "onApkDownloaded(Lunnamed/ApkDownloadedEvent;)V", 0, 0, 18);
        // Each finished download of the view model comes here while the screen is shown.
        FeatureFlags.stateIn(FlowKt.receiveAsFlow(downloadViewModel.results), downloadViewModel, 5000L)
                .observe(this, new ObserverWrapper(18, onApkDownloaded::invoke));
        // After recreation the fragment manager restores the dialog itself.
        if (savedInstanceState == null) {
            FeatureFlags.showDialog(this, UpdateAppDialogFragment.class, null);
        }
    }

    public final Context getAppContext() {
        return getApplicationContext();
    }

    /** A finished download: a valid APK goes to the installer; a failed one is reported and the screen closes. */
    public static void onApkDownloaded(UpdateAppActivity activity, ApkDownloadedEvent event) {
        if (!event.success) {
            ViewUtilsKt.showToast(activity, R.string.str02dd);
            activity.finish();
        } else if (activity.canInstallPackages()) {
            activity.installApk();
        } else {
            FeatureFlags.showDialog(activity, UnknownSourcesDialog.class, null);
        }
    }

    /** From Android 8 the user allows each app to install packages; before, the system asks at install. */
    private boolean canInstallPackages() {
        return Build.VERSION.SDK_INT < 26 || getPackageManager().canRequestPackageInstalls();
    }

    /** The download leaves one APK in the cache's apk folder; the installer gets it by a content URI. */
    private void installApk() {
        File[] files = new File(getCacheDir(), "apk").listFiles((dir, name) -> name.endsWith(".apk"));
        if (files == null || files.length == 0) {
            ViewUtilsKt.showToast(this, R.string.str02dd);
            finish();
            return;
        }
        Uri uri = FileProvider.getUriForFile(this, FILE_AUTHORITY, files[0]);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
        finish();
    }
}
