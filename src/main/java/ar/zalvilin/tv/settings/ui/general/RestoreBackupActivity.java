/*
 * Restores a backup from the URI carried by the launching intent. A fresh start shows
 * RestoreBackupDialog for that URI, or finishes when there is none. A string later delivered to
 * onResult either enqueues named work and launches the restore on the IO dispatcher in the view
 * model's scope, or shows a toast and finishes when the native core is unavailable.
 */
package ar.zalvilin.tv.settings.ui.general;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ar.zalvilin.core.domain.NativeCore;

import com.jkqyt.tivi.R;

import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopeUtils;
import unnamed.DispatchingLambda;
import unnamed.DispatcherHolder;
import unnamed.RestoreBackupDialog;
import unnamed.LazyFactory;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.ObserverAdapter;
import unnamed.OnResultListener;
import unnamed.PlayerCoroutineLambda;
import unnamed.ReflectionTypes;
import unnamed.StateHolderViewModel;
import unnamed.ThemedActivity;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ViewUtilsKt;

public final class RestoreBackupActivity extends ThemedActivity implements OnResultListener {
    /**
     * View model holder; each use reads it with getValue() and casts it to StateHolderViewModel.
     */
    public final LazyValue viewModel = LazyFactory.create(
            3,
            new LazyInitializer(12, this)
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent;
        Uri uri;
        // Only a fresh start reads the intent, so after recreation the dialog is not shown again
        // and the activity is not finished here.
        if (savedInstanceState == null) {
            intent = getIntent();
            uri = intent != null ? intent.getData() : null;
            if (uri != null) {
                RestoreBackupDialog.show(hostContext(), uri.toString());
            } else {
                finish();
            }
        }

        ((StateHolderViewModel) viewModel.getValue()).state.observe(
                this, new ObserverAdapter(2, new DispatchingLambda(27, this))
        );
    }

    @Override
    public void onResult(String string) {
        // The restore only runs when the native core is available
        if (NativeCore.isAvailable()) {
            ReflectionTypes.enqueueNamedWork(
                    hostContext(),
                    getString(R.string.str0391),
                    2
            );
            StateHolderViewModel model = (StateHolderViewModel) viewModel.getValue();
            CoroutineScope scope = CoroutineScopeUtils.viewModelScope(model);
            // The result string and the model go into the lambda launched on DispatcherHolder.IO
            // within the model's coroutine scope.
            CoroutineLauncher.launch(scope, DispatcherHolder.IO, 0, new PlayerCoroutineLambda(string, model, null, 19), 2);
        } else {
            ViewUtilsKt.showLongToast(this, R.string.str01e5);
            finish();
        }
    }
}
