package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The series browser's rows screen, as VodRowsFragment is the movies': one row (RowViewHolder,
 * ProgramGridAdapter) a series group, each a horizontal grid of its items. The item selected in a
 * row is kept per group id in positionMap (ResumeDispatcher kind 22); pendingCategory names a
 * group whose first item opens once its row has loaded.
 */
public final class SeriesListFragment extends BaseBrowseFragment {
    public static final ChainSlot[] slots = {new BindingProperty(SeriesListFragment.class, "binding",
            "getBinding()Lar/zalvilin/tv/vod/databinding/FragmentVodRowsBinding;")};
    public final ViewBindingDelegate bindingDelegate = new ViewBindingDelegate(VodRowsBindingFunction.INSTANCE);
    /** Row views handed back for reuse; ProgramGridAdapter takes one before it inflates a row. */
    public final ArrayDeque recycledViews = new ArrayDeque();
    public HashMap positionMap = new HashMap();
    public Long pendingCategory;

    public SeriesListFragment() {
        super(R.layout.layout005d);
    }

    public final VerticalGridBinding getBinding() {
        return (VerticalGridBinding) bindingDelegate.getValue(this);
    }

    /**
     * Shows the groups of one playlist as rows, as VodRowsFragment.bindRows does the movie
     * categories: the grid is hidden for an empty list when hideWhenEmpty, and autoSelectFirst
     * forgets the rows' positions and selects the first row. Nothing is done without a view.
     */
    public final void loadCategories(long playlistId, List groups, boolean autoSelectFirst, boolean hideWhenEmpty) {
        if (getView() == null) {
            return;
        }
        ArrayList rows = new ArrayList();
        for (Object group : groups) {
            if (((GroupItem) group).playlistId == playlistId) {
                rows.add(group);
            }
        }
        getBinding().gridView.setVisibility(rows.isEmpty() && hideWhenEmpty ? View.GONE : View.VISIBLE);
        if (getBinding().gridView.getVisibility() != View.VISIBLE) {
            return;
        }
        bindRows(rows);
        if (autoSelectFirst) {
            positionMap.clear();
            getBinding().gridView.setSelectedPosition(0);
        }
    }

    /** Shows the groups as rows; the rows adapter and the grid are set up with the first list. */
    public final void bindRows(List groups) {
        CustomVerticalGridView grid = getBinding().gridView;
        RecyclerView.Adapter existing = grid.getAdapter();
        ProgramGridAdapter adapter = existing instanceof ProgramGridAdapter ? (ProgramGridAdapter) existing : null;
        if (adapter == null) {
            adapter = new ProgramGridAdapter(this);
            grid.setAdapter(adapter);
            grid.setHasFixedSize(true);
            grid.setItemAnimator(null);
            grid.setWindowAlignment(0);
            grid.setWindowAlignmentOffsetPercent(-1.0F);
            grid.setItemAlignmentOffsetPercent(0.0F);
            BaseBrowseFragment.setupGrid(this, grid, new ResumeDispatcher(21, this), null, 6);
        }
        adapter.items = groups;
        adapter.notifyDataSetChanged();
    }
}
