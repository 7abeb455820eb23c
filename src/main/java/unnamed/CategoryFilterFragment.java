/*
 * Shows one row for each source assignment of a category, in an order the user can rearrange.
 * Arguments and the view model come from two lazy values created in the constructor. onViewCreated
 * observes the view model's sources and assignments. updateRows resolves each assignment against
 * the source list, submits the rows to the grid's adapter and restores the selection.
 * canMoveSelection and canSwapItems reorder rows in place, and onSelectionCleared sends the row
 * ids in their current order to a coroutine in the view model's scope.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryFilterFragment extends BaseGridFragment {
    public final LazyValue argsLazy;
    public final LazyValue viewModelLazy;
    /**
     * Null until updateRows first completes, so the move methods, refreshSelection and
     * onSelectionCleared depend on it having run.
     */
    public ArrayList rows;

    public CategoryFilterFragment() {
        ViewModelSupplier6 argsSupplier = new ViewModelSupplier6(this, 0);
        boolean flagValue = FeatureFlags.enabled;
        argsLazy = LazyFactory.lazy(3, argsSupplier);
        viewModelLazy = LazyFactory.lazy(3, new ViewModelSupplier6(this, 1));
    }

    @Override
    public final boolean canMoveSelection(int from, int to) {
        // Both indices must lie inside rows, otherwise nothing changes and false is returned;
        // swapping 0 and 2 in [a,b,c] gives [c,b,a].
        if (from >= 0 && from < rows.size() && to >= 0 && to < rows.size()) {
            CategoryRow displaced = (CategoryRow) rows.get(to);
            rows.set(to, rows.get(from));
            rows.set(from, displaced);
            return true;
        }
        return false;
    }

    @Override
    public final void onCreatePreferences(String title) {
        PreferenceScreen screen = preferenceManager.createPreferenceScreen(getContext());
        // The title is a string resource followed by the category name in parentheses.
        screen.setTitle(getString(R.string.str02d4) + " (" + ((CategoryArgs) argsLazy.getValue()).categoryName + ")");
        setPreferenceScreen(screen);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle();
        LiveData completer = ((PlaylistTvgObserver) viewModelLazy.getValue()).sourcesLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FilterObserver observer = new FilterObserver(this, 0);
        // Both observers are tied to the view's lifecycle owner, so they stop when the view is
        // destroyed rather than the fragment.
        completer.observe(viewLifecycleOwner, new ObserverWrapper(14, observer));
        LiveData completer2 = ((PlaylistTvgObserver) viewModelLazy.getValue()).assignmentsLiveData;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        FilterObserver observer2 = new FilterObserver(this, 1);
        completer2.observe(viewLifecycleOwner2, new ObserverWrapper(14, observer2));
    }

    // Rebuilds the rows once both sources and assignments are loaded.
    public final void updateRows() {
        List sources = (List) ((PlaylistTvgObserver) viewModelLazy.getValue()).sourcesLiveData.getValue();
        // If either list has not loaded yet, the existing rows and adapter stay as they are.
        if (sources == null) {
            return;
        }
        List assignments = (List) ((PlaylistTvgObserver) viewModelLazy.getValue()).assignmentsLiveData.getValue();
        if (assignments == null) {
            return;
        }
        ArrayList newRows = new ArrayList<>();
        Iterator iterator = assignments.iterator();
        while (iterator.hasNext()) {
            PlaylistTvgSourceAssignment assignment = (PlaylistTvgSourceAssignment) iterator.next();
            String title;
            String subtitle;
            if (assignment.tvgSourceId != null) {
                PlaylistSource source = null;
                // A linear search by id; the first source with a matching id is used.
                for (Object candidate : sources) {
                    if (((PlaylistSource) candidate).id == assignment.tvgSourceId.longValue()) {
                        source = (PlaylistSource) candidate;
                        break;
                    }
                }
                // Assignments pointing at a missing source are skipped.
                if (source == null) {
                    continue;
                }
                // The default source shows the category name and a fixed subtitle, while any other
                // source shows its own name and details.
                title = source.isDefault() ? ((CategoryArgs) argsLazy.getValue()).categoryName : source.name;
                if (source.isDefault()) {
                    subtitle = getString(R.string.str03c5);
                } else {
                    subtitle = source.details;
                }
            } else {
                // With no source id, the row names the default source from AppSettings; for a
                // source named X the title becomes the label followed by " (X)".
                PlaylistSource source = null;
                for (Object candidate : sources) {
                    if (((PlaylistSource) candidate).id == AppSettings.instance.getDefaultSourceId()) {
                        source = (PlaylistSource) candidate;
                        break;
                    }
                }
                String label = getString(R.string.str008c);
                String suffix = null;
                if (source != null) {
                    suffix = StringConcat.concat(" (", source.name, ")");
                }
                if (suffix == null) {
                    suffix = "";
                }
                title = Intrinsics.stringPlus(label, suffix);
                // The subtitle falls back to "-" when the default source is not found or has null
                // details.
                if (source == null || (subtitle = source.details) == null) {
                    subtitle = "-";
                }
            }
            newRows.add(new CategoryRow(assignment.id, title, subtitle));
        }
        rows = new ArrayList<>(newRows);
        RecyclerView.Adapter adapter = getGridView().getAdapter();
        CategoryRowAdapter rowsAdapter;
        // The adapter is created and the grid is configured only on the first call; later calls
        // reuse it and just submit the new list.
        if (adapter instanceof CategoryRowAdapter) {
            rowsAdapter = (CategoryRowAdapter) adapter;
        } else {
            rowsAdapter = null;
        }
        if (rowsAdapter == null) {
            rowsAdapter = new CategoryRowAdapter(new ObjectEquivalence(9));
            VerticalGridView view = getGridView();
            view.setAdapter(rowsAdapter);
            view.setHasFixedSize(true);
            view.setWindowAlignment(3);
            view.setOnKeyInterceptListener(new KeyInterceptor(9, this));
        }
        rowsAdapter.submitList(rows);
        refreshSelection();
    }

    /** Once the rows are replaced, a held row stays the grid's selected one. */
    public final void refreshSelection() {
        // The position is restored only when it is set and still lies within the new rows, so a
        // shorter list drops the selection.
        if (this.selectedPosition != RecyclerView.NO_POSITION && this.selectedPosition < this.rows.size()) {
            getGridView().setSelectedPosition(this.selectedPosition);
        }
    }

    @Override
    public final boolean canSwapItems(int from, int to) {
        // Unlike canMoveSelection, this shifts the rows in between. Moving 0 to 2 in [a,b,c] gives
        // [b,c,a].
        if (from >= 0 && from < rows.size() && to >= 0 && to < rows.size()) {
            CategoryRow row = (CategoryRow) rows.remove(from);
            rows.add(to, row);
            return true;
        }
        return false;
    }

    @Override
    public final void onSelectionCleared() {
        PlaylistTvgObserver viewModel = (PlaylistTvgObserver) viewModelLazy.getValue();
        ArrayList currentRows = rows;
        // Ids are collected in the rows' current order, so reorders made through canMoveSelection
        // and canSwapItems are carried into the coroutine.
        ArrayList rowIds = new ArrayList(ArrayUtils.limit(currentRows, 10));
        int size = currentRows.size();
        int i = 0;
        while (i < size) {
            Object row = currentRows.get(i);
            i++;
            rowIds.add(Long.valueOf(((CategoryRow) row).id));
        }
        // The coroutine runs in the view model's scope, so it is not cancelled when this
        // fragment's view goes away.
        CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(viewModel), null, 0, 
                new DatabaseCleanupCoroutine(rowIds, null, 4), 3);
        // The shared flag is set only when the arguments ask for a message.
        if (((CategoryArgs) argsLazy.getValue()).showMessage) {
            BooleanUtils.changed = true;
        }
    }

}
