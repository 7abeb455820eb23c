package unnamed;

import android.os.Build;

import ar.zalvilin.core.data.repositories.DeletePlaylistWorker;

import com.jkqyt.tivi.R;

import java.util.LinkedHashMap;
import java.util.Set;

public final class PlaylistDeleteResultHandler implements ValueConsumer {
    public final int index;
    public final PlaylistSettingsFragment owner;

    public PlaylistDeleteResultHandler(PlaylistSettingsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        int index = this.index;
        PlaylistSettingsFragment owner = this.owner;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (index) {
            case 0:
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
                    Object value;
                    // Adds the id to the set of playlists being deleted
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                            SetUtils.plus((Set) value, playlistId))) {
                    }
                    LinkedHashMap map = new LinkedHashMap<>();
                    map.put("playlist_id", playlistId);
                    Data data = new Data(map);
                    LazyFactory.serialize(data);
                    WorkRequestBuilder builder = new OneTimeWorkRequestBuilder(DeletePlaylistWorker.class).setInputData(data);
                    boolean flag = FeatureFlags.enabled;
                    if (Build.VERSION.SDK_INT >= 31) {
                        WorkSpec workSpec = builder.workSpec;
                        workSpec.expedited = true;
                        workSpec.outOfQuotaPolicy = 1;
                        builder = builder.getThis();
                    }
                    OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) ((OneTimeWorkRequestBuilder) builder).build();
                    WorkManager.getInstance(AppContext.get()).enqueueUniqueWork(ArrayCapacities.concat(playlistId, "delete_playlist_"), 2, oneTimeWorkRequest);
                    ViewUtilsKt.showShortToastRes(owner.requireContext(), R.string.str034a);
                    owner.closeScreen();
                }
                return;
        }
    }
}
