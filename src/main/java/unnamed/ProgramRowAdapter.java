package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jkqyt.tivi.R;

import java.util.List;

/**
 * The series of one group row of the series list (SeriesListFragment, RowViewHolder): a poster
 * tile per series (layout0094), bound as a series tile (BaseItemHolder.onStalkerPageLoaded), as
 * PageAdapter binds the movie rows' tiles.
 */
public final class ProgramRowAdapter extends RecyclerView.Adapter {
    public final SeriesListFragment owner;
    /** The row's group and its series; the row sets them and then calls notifyRowChanged. */
    public GroupItem group;
    public List items = Lists.EMPTY_LIST;

    public ProgramRowAdapter(SeriesListFragment owner) {
        this.owner = owner;
        setHasStableIds(true);
    }

    /** The row's group or series changed: every tile is bound again. */
    public final void notifyRowChanged() {
        notifyDataSetChanged();
    }

    @Override
    public final long getItemId(int position) {
        return ((SeriesForList) items.get(position)).id;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SeriesTileHolder) holder).onStalkerPageLoaded(group, (SeriesForList) items.get(position), position);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        BaseItemHolder tile = (BaseItemHolder) holder;
        if (tile.detailLoadJob != null) {
            tile.detailLoadJob.cancel(null);
        }
        if (tile.refreshJob != null) {
            tile.refreshJob.cancel(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesTileHolder(owner, ItemBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout0094, parent, false)));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /** A series tile of the row; its screen is the series list. */
    public static final class SeriesTileHolder extends BaseItemHolder {
        public final SeriesListFragment owner;

        public SeriesTileHolder(SeriesListFragment owner, ItemBinding binding) {
            super(binding, 0);
            this.owner = owner;
        }

        @Override
        public final BaseBrowseFragment getDisplayContext() {
            return owner;
        }
    }
}
