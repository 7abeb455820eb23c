/*
 * Preference screen with a grid for reordering playlists. The view model is created lazily.
 * onViewCreated observes its pending list and passes each value to updatePlaylists, which copies
 * the list into items and installs the adapter once. The two move callbacks edit items in place,
 * and onSelectionCleared marks the channel lists for reload and launches a coroutine with the
 * edited list. items stays null until the first updatePlaylists call, and both move methods read
 * its size.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistOrderFragment extends BaseGridFragment {

    public final LazyValue viewModel;
    public ArrayList items;

    public PlaylistOrderFragment() {
        FactoryDispatcher initializer = new FactoryDispatcher(25, this);
        boolean enabled = RuntimeFlags.enabled;
        LazyValue lazy = LazyFactory.create(3, initializer);
        this.viewModel = lazy;
    }

    @Override
    public final boolean canMoveSelection(int from, int to) {
        // Both indices must lie in 0..size-1, otherwise nothing changes. With three playlists, to
        // = 3 returns false.
        if (from < 0 || from >= this.items.size() || to < 0 || to >= this.items.size()) {
            return false;
        }
        ArrayList playlist = this.items;
        Playlist playlist2 = (Playlist) playlist.get(to);
        ArrayList playlist3 = this.items;
        ArrayList arrayList = this.items;
        // Exchanges the two entries: [A, B, C] with from 0 and to 2 becomes [C, B, A].
        playlist3.set(to, arrayList.get(from));
        ArrayList playlist4 = this.items;
        playlist4.set(from, playlist2);
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle();
        ((PlaylistOrderViewModel) this.viewModel.getValue()).pending.observe(getLifecycleOwner(), new ObserverWrapper(25, new CompletionHandler(1, this, PlaylistOrderFragment.class, "updatePlaylists", "updatePlaylists(Ljava/util/List;)V", 0, 0, 24)));
    }

    /**
     * The view model's playlists (reached by name through CompletionHandler 24): kept as the list
     * the moves edit and shown in the grid, set up on the first list as the groups' reorder
     * screens do it (UiActionLambda kinds 8 and 14).
     */
    public final void updatePlaylists(List playlists) {
        // A copy is taken so that moves change only this list and not the one the view model
        // emitted.
        this.items = new ArrayList(playlists);
        RecyclerView.Adapter adapter = getGridView().getAdapter();
        PlaylistOrderAdapter orderAdapter = adapter instanceof PlaylistOrderAdapter ? (PlaylistOrderAdapter) adapter : null;
        // The adapter and grid settings are set up only on the first list. Later calls just pass
        // the new items to the existing adapter.
        if (orderAdapter == null) {
            orderAdapter = new PlaylistOrderAdapter(new ObjectEquivalence(8));
            VerticalGridView grid = getGridView();
            grid.setAdapter(orderAdapter);
            grid.setHasFixedSize(true);
            grid.setWindowAlignment(3);
            grid.setOnKeyInterceptListener(new KeyInterceptor(25, this));
        }
        // The adapter gets the same list object the move methods edit.
        orderAdapter.setItems(this.items);
        refreshUi();
    }

    /**
     * The title set up once the view exists: {@link #updateTitle} under the name this screen calls
     * it by (GroupsFragment and CategoryFilterFragment call updateTitle at the same point).
     */
    private void setupViewModel() {
        updateTitle();
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        // The screen has an empty preference screen whose only content is its title.
        PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(getContext());
        preferenceScreen.setTitle(getString(R.string.str0383));
        setPreferenceScreen(preferenceScreen);
    }

    @Override
    public final boolean canSwapItems(int from, int to) {
        // Same range check as canMoveSelection: both indices must be valid positions.
        if (from < 0 || from >= this.items.size() || to < 0 || to >= this.items.size()) {
            return false;
        }
        ArrayList playlist = this.items;
        // Moves one entry rather than exchanging two: [A, B, C] with from 0 and to 2 becomes [B,
        // C] after the remove, then [B, C, A].
        Playlist playlist2 = (Playlist) playlist.remove(from);
        ArrayList playlist3 = this.items;
        playlist3.add(to, playlist2);
        return true;
    }

    @Override
    public final void onSelectionCleared() {
        // Runs when the selection is cleared and launches the coroutine with the list in its
        // current order.
        PlaylistOrderViewModel playlistOrderViewModel = (PlaylistOrderViewModel) this.viewModel.getValue();
        ArrayList playlist = this.items;
        playlistOrderViewModel.getClass();
        // The channel lists are marked for reloading before the save is launched.
        MainNavigationKt.pendingRefresh = true;
        AppSettings.INSTANCE.getClass();
        BooleanUtils.dispatch(1, new CaseDispatcher(26));
        CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(playlistOrderViewModel), null, 0, new DatabaseCleanupCoroutine(playlist, null, 1), 3);
    }
}
