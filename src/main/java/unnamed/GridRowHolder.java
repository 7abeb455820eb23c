package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.core.ui.view.DelayedProgressBar;
import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView;

import java.util.List;

/**
 * One category row of VodRowsFragment (layout0096): a horizontal grid of the category's movies
 * (binding.secondaryView) with a progress bar (binding.primaryView) while they load. The movie
 * grid's selection is kept per category id in the fragment's categoryPositionMap (kind 9 of
 * ResumeDispatcher), as RowViewHolder keeps the series rows'.
 */
public final class GridRowHolder extends RecyclerView.ViewHolder {
    public final GridItemAdapter adapter;
    public final GridRowBinding binding;
    public MovieCategory2 boundItem;
    public kotlinx.coroutines.Job pendingLoad;
    public boolean isLoading;

    public GridRowHolder(GridItemAdapter adapter, GridRowBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
        CustomHorizontalGridView grid = (CustomHorizontalGridView) binding.secondaryView;
        grid.setAdapter(new PageAdapter(adapter.presenter));
        grid.setHasFixedSize(true);
        // Rows share the adapter's pool, so movie cells are reused across rows.
        grid.setRecycledViewPool(adapter.gridLayout);
        grid.setItemAnimator(null);
        grid.setOnChildViewHolderSelectedListener(new androidx.leanback.widget.OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                new ResumeDispatcher(9, GridRowHolder.this).invoke(child, position, subposition);
            }
        });
    }

    /** Puts a category's movies into the row and selects the movie saved for it (else the first). */
    public final void continueWork(MovieCategory2 category, List movies) {
        isLoading = false;
        DelayedProgressBar.hide((DelayedProgressBar) binding.primaryView);
        CustomHorizontalGridView grid = (CustomHorizontalGridView) binding.secondaryView;
        grid.setAlpha(1.0F);
        RecyclerView.Adapter inner = grid.getAdapter();
        if (inner instanceof PageAdapter) {
            ((PageAdapter) inner).listener = category;
            ((PageAdapter) inner).items = movies;
            inner.notifyDataSetChanged();
        }
        if (!movies.isEmpty()) {
            Integer saved = (Integer) adapter.presenter.categoryPositionMap.get(category.categoryId);
            int position = saved != null ? saved : 0;
            // A saved position past the new list's end falls back to the first movie.
            grid.setSelectedPosition(position < movies.size() ? position : 0);
        }
        refreshSelection();
    }

    public final void onAttached() {
        refreshSelection();
    }

    /** Only the row selected in the fragment's grid is at full opacity; the others are dimmed. */
    public final void refreshSelection() {
        int position = getAdapterPosition();
        if (position == -1) {
            return;
        }
        boolean selected = position == adapter.presenter.getBinding().gridView.getSelectedPosition();
        binding.rootView.setAlpha(selected ? 1.0F : 0.4F);
    }
}
