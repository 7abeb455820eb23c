package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModel;

/**
 * The answer of ResetPositionsActivity to the channel settings screen (kind 5,
 * ChannelSettingsFragment3): only Reset (Activity.RESULT_OK) deletes the manual positions of the
 * screen's channel list, in its options model's scope; the list shows in its sorting again.
 */
public final class ActivityContract implements ActivityResultCallback {
    public final int kind;
    public final ChannelSettingsFragment3 screen;

    public ActivityContract(int kind, ChannelSettingsFragment3 screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onActivityResult(Object result) {
        if (((ActivityResult) result).getResultCode() != Activity.RESULT_OK) {
            return;
        }
        ChannelGroupData group = ((ViewModelRef) screen.viewModel.getValue()).args;
        MainNavigationKt.pendingRefresh = true;
        CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf((ViewModel) screen.groupOptions.getValue()), null, 0,
                ChannelRowReadersKt.ResetManualPositions(group, null), 3);
    }
}
