/*
 * Handles activity results for the playlist settings screen, with index choosing the behaviour.
 * onActivityResult copies the AndroidX result into the local ActivityResult and passes it to
 * accept. For index 0, a RESULT_OK (-1) result reads the new playlist name from the intent and
 * launches a coroutine in the view model scope to save it. For any other index, RESULT_OK marks
 * the playlist as being deleted, enqueues a unique delete job through WorkManager, shows a toast
 * and closes the screen. Other result codes are ignored.
 */
package unnamed;

import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.repositories.DeletePlaylistWorker;

import com.jkqyt.tivi.R;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlaylistDeleteResultHandler implements ValueConsumer, ActivityResultCallback {
    public final int index;
    public final PlaylistSettingsFragment owner;

    public PlaylistDeleteResultHandler(PlaylistSettingsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /** The launcher's answer (the library's ActivityResult), handed on as the copy accept reads. */
    @Override
    public final void onActivityResult(Object result) {
        androidx.activity.result.ActivityResult answer = (androidx.activity.result.ActivityResult) result;
        // The copy keeps only the data intent and the result code, the two fields accept reads.
        accept(new ActivityResult(answer.getData(), answer.getResultCode()));
    }

    @Override
    public final void accept(Object obj) {
        int index = this.index;
        PlaylistSettingsFragment owner = this.owner;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (index) {
            case 0:
                // -1 is Activity.RESULT_OK; a cancelled result (0) leaves the name unchanged.
                if (activityResult.resultCode == -1) {
                    PlaylistViewModel viewModel = owner.getViewModel();
                    String stringExtra = activityResult.data.getStringExtra("ar.zalvilin.tv.settings.PlaylistName");
                    CoroutineLauncher.launch(CoroutineScopeUtils.getViewModelScope(viewModel), null, 0, new SaveIfChangedLambda(viewModel, stringExtra, null, 0), 3);
                }
                return;
            default:
                if (activityResult.resultCode == -1) {
                    PlaylistViewModel viewModel2 = owner.getViewModel();
                    PlaylistRepository playlistRepository = PlaylistRepository.shared;
                    long playlistId = viewModel2.playlistId;
                    MutableStateFlow mutableStateFlow = PlaylistRepository.deletingIds;
                    // Retry loop: if another writer changes the set between the read and
                    // compareAndSet, the new set is read again, so concurrent additions are not
                    // lost. Adding an id that is already present leaves the set unchanged.
                    Object value;
                    // Adds the id to the set of playlists being deleted
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                            SetsKt.plus((Set) value, playlistId))) {
                    }
                    LinkedHashMap map = new LinkedHashMap<>();
                    // The worker input carries the playlist id under the key playlist_id.
                    map.put("playlist_id", playlistId);
                    Data data = new Data(map);
                    LazyFactory.serialize(data);
                    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DeletePlaylistWorker.class).setInputData(data);
                    boolean flag = FeatureFlags.enabled;
                    // Below API 31 the builder is left as it is, so the request is not expedited.
                    if (Build.VERSION.SDK_INT >= 31) {
                        // WorkSpec's expedited and outOfQuotaPolicy 1 set through the public builder call (the
                        // enum codes are ordinal + 1, as ReflectionTypes.toOutOfQuotaPolicy maps them).
                        builder = builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
                    }
                    // The unique work name is built from the playlist id and the delete_playlist_
                    // prefix. With KEEP, a second delete of the same playlist is dropped while the
                    // first is still pending.
                    OneTimeWorkRequest oneTimeWorkRequest = builder.build();
                    // Policy code 2 (ordinal + 1) is KEEP.
                    WorkManager.getInstance(AppContext.get()).enqueueUniqueWork(ArrayCapacities.concat(playlistId, "delete_playlist_"), ExistingWorkPolicy.KEEP, oneTimeWorkRequest);
                    ViewUtilsKt.showShortToastRes(owner.requireContext(), R.string.str034a);
                    // The screen closes as soon as the work is enqueued, not when the deletion
                    // finishes.
                    owner.closeScreen();
                }
                return;
        }
    }
}
