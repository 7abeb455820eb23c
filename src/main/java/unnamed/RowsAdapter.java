package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jkqyt.tivi.R;

/**
 * The season rows of EpisodesFragment (EpisodesRowItem, one a season); rows are diffed by the
 * items' own areItemsTheSame and areContentsTheSame.
 */
public final class RowsAdapter extends ListAdapterBase {
    public final EpisodesFragment fragment;

    public RowsAdapter(EpisodesFragment fragment) {
        super(new GroupSorter(0) {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return ((DiffItem) oldItem).areItemsTheSame((DiffItem) newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return ((DiffItem) oldItem).areContentsTheSame((DiffItem) newItem);
            }
        });
        this.fragment = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout the other browse rows use: a title over a horizontal grid.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout0096, parent, false);
        return new SeriesViewHolder(this, view, new ViewPair(view.findViewById(R.id.id0423), view.findViewById(R.id.id01ee)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SeriesViewHolder) holder).bind((EpisodesRowItem) getItem(position));
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ((SeriesViewHolder) holder).refreshSelection();
    }
}
