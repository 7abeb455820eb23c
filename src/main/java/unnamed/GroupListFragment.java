package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The series groups of one playlist in manual order (opened from SortingSettingsFragment with
 * the playlist's IdArgument under "args"): a held group moves up and down, and the order is
 * stored as the groups' manual positions when it is let go, the playlist's series groups sorting
 * then switching to manual. The list comes in through UiActionLambda kind 8 (updateGroups).
 */
public final class GroupListFragment extends BaseGridFragment {
    public final LazyValue viewModel;
    public ArrayList groups;

    public GroupListFragment() {
        this.viewModel = LazyFactory.create(3, () -> {
            final long playlistId = ((IdArgument) requireArguments().getParcelable("args")).playlistId;
            return new ViewModelProvider(this, new ViewModelProvider.Factory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    return (T) new GroupViewModel(playlistId);
                }
            }).get(GroupViewModel.class);
        });
    }

    @Override
    public final boolean canMoveSelection(int fromPosition, int toPosition) {
        List list = this.groups;
        if (fromPosition < 0 || fromPosition >= list.size() || toPosition < 0 || toPosition >= list.size()) {
            return false;
        }
        // The two entries trade places.
        Object target = list.get(toPosition);
        list.set(toPosition, list.get(fromPosition));
        list.set(fromPosition, target);
        return true;
    }

    @Override
    public final boolean canSwapItems(int fromPosition, int toPosition) {
        List list = this.groups;
        if (fromPosition < 0 || fromPosition >= list.size() || toPosition < 0 || toPosition >= list.size()) {
            return false;
        }
        list.add(toPosition, list.remove(fromPosition));
        return true;
    }

    @Override
    public final void onSelectionCleared() {
        GroupViewModel model = (GroupViewModel) this.viewModel.getValue();
        Playlist playlist = (Playlist) model.isImporting.getValue();
        GroupsSorting sorting = playlist != null ? playlist.seriesGroupsSorting : null;
        // The positions first (ListWorkLambda variant 1: series categories), then manual sorting
        // unless it is already set (PlaylistSortingUpdate variant 2: series groups sorting).
        CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(model), DispatcherHolder.background, 0,
                new ListWorkLambda(new ArrayList(this.groups), null, 1), 2);
        if (sorting != null && sorting != GroupsSorting.MANUAL) {
            CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(model), DispatcherHolder.background, 0,
                    new ProgramLoadCoroutine(model.id, GroupsSorting.MANUAL, sorting, 2), 2);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle();
        UiActionLambda updateGroups = new UiActionLambda(1, this, GroupListFragment.class, "updateGroups", "updateGroups(Ljava/util/List;)V", 0, 0, 8);
        ((GroupViewModel) this.viewModel.getValue()).groups.observe(getViewLifecycleOwner(), new ObserverAdapter(10, updateGroups));
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getContext());
        screen.setTitle(getString(R.string.str0382));
        setPreferenceScreen(screen);
    }
}
