/*
 * Shows the playlist's visible movie groups in a grid the user can reorder, and saves the new
 * order. The view model, a lazily made CategoryQuery, supplies the category list as LiveData:
 * onViewCreated observes it, and each emission goes to updateGroups, which rebuilds the shared
 * groups list and hands it to the grid adapter. The two index methods change that same list in
 * place, one by swapping two entries and one by moving an entry. onSelectionCleared then passes
 * the reordered list to a coroutine.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.List;

public final class GroupsPreferenceFragment extends BaseGridFragment {

    public final LazyValue unusedLazyHolder;
    /**
     * Read through getValue() and cast to CategoryQuery at each use. It supplies the categories
     * LiveData and is the scope of the save coroutine.
     */
    public final LazyValue viewModel;
    /**
     * Holds only the visible groups in display order. It is replaced on each LiveData emission and
     * mutated in place by the reorder methods.
     */
    public ArrayList groups;

    public GroupsPreferenceFragment() {
        ViewModelCreator4 creator = new ViewModelCreator4(this, 0);
        boolean importJobs = FeatureFlags.importJobs;
        this.unusedLazyHolder = LazyFactory.create(3, creator);
        this.viewModel = LazyFactory.create(3, new ViewModelCreator4(this, 1));
    }

    /**
     * Swaps the entries at i and i2 when both indices fall inside the list and returns true. Any
     * index outside the list returns false and leaves the list as it was. Example: with [A, B, C],
     * i=0 and i2=2 give [C, B, A].
     */
    @Override
    public final boolean canMoveSelection(int i, int i2) {
        List list = null;
        if (i >= 0) {
            ArrayList arrayList = this.groups;
            if (arrayList == null) {
                arrayList = null;
            }
            if (i < arrayList.size() && i2 >= 0) {
                ArrayList arrayList2 = this.groups;
                if (arrayList2 == null) {
                    arrayList2 = null;
                }
                if (i2 < arrayList2.size()) {
                    ArrayList arrayList3 = this.groups;
                    // The entry at i2 is saved before its slot is overwritten, so it can then be
                    // written into slot i.
                    Object obj = (arrayList3 == null ? null : arrayList3).get(i2);
                    ArrayList arrayList4 = this.groups;
                    if (arrayList4 != null) {
                        list = arrayList4;
                    }
                    list.set(i2, list.get(i));
                    list.set(i, obj);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        updateTitle();
        LiveData completer = ((CategoryQuery) this.viewModel.getValue()).categories;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        CompletionHandler updateGroupsCallback = new CompletionHandler(1, this, GroupsPreferenceFragment.class, "updateGroups", "updateGroups(Ljava/util/List;)V", 0, 0, 18);
        // Observing with the view's lifecycle owner ties the subscription to the view, so
        // emissions stop reaching updateGroups once the view is destroyed.
        completer.observe(viewLifecycleOwner, new ObserverWrapper(16, updateGroupsCallback));
    }

    @Override
    public final void onCreatePreferences(String str) {
        // The screen carries only a title, because the groups themselves are shown in the grid,
        // not as preferences.
        PreferenceScreen create = getPreferenceManager().createPreferenceScreen(getPreferenceContext());
        create.setTitle(getString(R.string.str0382));
        setPreferenceScreen(create);
    }

    /**
     * The playlist's movie groups as CategoryQuery reads them: the visible ones go into the grid
     * to be reordered (as the series groups screen keeps its visible named groups), the grid's
     * adapter made once.
     */
    public final void updateGroups(List categories) {
        ArrayList visible = new ArrayList();
        for (Object category : categories) {
            // Boolean.TRUE.equals treats a null isVisible as hidden, so only entries explicitly
            // marked true are kept.
            if (Boolean.TRUE.equals(((MovieCategory2) category).isVisible)) {
                visible.add(category);
            }
        }
        this.groups = visible;
        androidx.leanback.widget.VerticalGridView grid = getGridView();
        // The adapter is reused when present, so the grid setup and key listener run only on the
        // first emission. Later emissions only submit the new list.
        MovieGroupsAdapter adapter = grid.getAdapter() instanceof MovieGroupsAdapter ? (MovieGroupsAdapter) grid.getAdapter() : null;
        if (adapter == null) {
            adapter = new MovieGroupsAdapter();
            grid.setAdapter(adapter);
            grid.setHasFixedSize(true);
            grid.setWindowAlignment(3);
            grid.setOnKeyInterceptListener(new KeyInterceptor(20, this));
        }
        adapter.submitList(this.groups);
        refreshUi();
    }

    /**
     * Moves the entry at i to position i2 and returns true, or returns false for an out-of-range
     * index. Removing first shifts the entries in between. Example: [A, B, C] with i=0 and i2=2
     * becomes [B, C] and then [B, C, A].
     */
    @Override
    public final boolean canSwapItems(int i, int i2) {
        List list = null;
        if (i >= 0) {
            ArrayList arrayList = this.groups;
            if (arrayList == null) {
                arrayList = null;
            }
            if (i < arrayList.size() && i2 >= 0) {
                ArrayList arrayList2 = this.groups;
                if (arrayList2 == null) {
                    arrayList2 = null;
                }
                if (i2 < arrayList2.size()) {
                    ArrayList arrayList3 = this.groups;
                    if (arrayList3 == null) {
                        arrayList3 = null;
                    }
                    MovieCategory2 movieCategory2 = (MovieCategory2) arrayList3.remove(i);
                    ArrayList arrayList4 = this.groups;
                    if (arrayList4 != null) {
                        list = arrayList4;
                    }
                    list.add(i2, movieCategory2);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Saves the current order once the selection is released. The first group's
     * groupsSortingInPlaylist goes along with the list, and a null first element passes null
     * instead.
     */
    @Override
    public final void onSelectionCleared() {
        CategoryQuery categoryQuery = (CategoryQuery) this.viewModel.getValue();
        ArrayList arrayList = this.groups;
        if (arrayList == null) {
            arrayList = null;
        }
        MovieCategory2 movieCategory2 = (MovieCategory2) CollectionUtils.first(arrayList);
        GroupsSorting groupsSortingInPlaylist = movieCategory2 != null ? movieCategory2.groupsSortingInPlaylist : null;
        CoroutineLauncher.launch(CoroutineScopeUtils.create(categoryQuery), null, 0, new SuspendLambdaTask(arrayList, groupsSortingInPlaylist, categoryQuery, null, 5), 3);
    }
}
