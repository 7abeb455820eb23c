package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView;

/**
 * One season row of EpisodesFragment: the season name (views.first) over a horizontal grid of its
 * episodes (views.second). The grid's selection is kept per season name in the fragment's
 * seasonPositions, which ResumeDispatcher kind 4 stores on each selection change.
 */
public final class SeriesViewHolder extends RecyclerView.ViewHolder {
    public final RowsAdapter adapter;
    public final ViewPair views;

    public SeriesViewHolder(RowsAdapter adapter, View itemView, ViewPair views) {
        super(itemView);
        this.adapter = adapter;
        this.views = views;
        CustomHorizontalGridView grid = (CustomHorizontalGridView) views.second;
        grid.setAdapter(new EpisodeAdapter2(adapter.fragment));
        grid.setItemAnimator(null);
        // Selection changes of the episode grid reach kind 4 with the new position as the second
        // argument, as the fragment's row listeners hand it.
        grid.setOnChildViewHolderSelectedListener(new androidx.leanback.widget.OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                new ResumeDispatcher(4, SeriesViewHolder.this).invoke(child, position, subposition);
            }
        });
    }

    /** Binds a season: its name, its episodes, and the episode selected last in it. */
    public final void bind(EpisodesRowItem row) {
        ((TextView) views.first).setText(row.seasonName);
        CustomHorizontalGridView grid = (CustomHorizontalGridView) views.second;
        RecyclerView.Adapter inner = grid.getAdapter();
        if (inner instanceof EpisodeAdapter2) {
            ((EpisodeAdapter2) inner).items = row.episodes;
            inner.notifyDataSetChanged();
        }
        restoreSelection(row.seasonName);
        refreshSelection();
    }

    /** Selects the episode saved for this season name; with none saved, the first. */
    public final void restoreSelection(String seasonName) {
        CustomHorizontalGridView grid = (CustomHorizontalGridView) views.second;
        Integer saved = (Integer) adapter.fragment.seasonPositions.get(seasonName);
        RecyclerView.Adapter inner = grid.getAdapter();
        int count = inner != null ? inner.getItemCount() : 0;
        int position = saved != null ? saved : 0;
        if (position < count) {
            grid.setSelectedPosition(position);
        }
    }

    /** Only the row selected in the fragment's grid shows its name at full opacity. */
    public final void refreshSelection() {
        int position = getAdapterPosition();
        if (position == -1) {
            return;
        }
        boolean selected = position == adapter.fragment.getB().gridView.getSelectedPosition();
        views.first.setAlpha(selected ? 1.0F : 0.4F);
    }
}
