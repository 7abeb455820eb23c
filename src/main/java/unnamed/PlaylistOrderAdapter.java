package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

import java.util.List;

/**
 * The rows of the playlist order screen (PlaylistOrderFragment): each Playlist by its name, in the
 * row layout of the groups' reorder screens (GroupListAdapter); rows are told apart by
 * ObjectEquivalence 8 (the playlist id).
 */
public final class PlaylistOrderAdapter extends ListAdapterBase2 {
    public PlaylistOrderAdapter(GroupSorter sorter) {
        super(sorter);
    }

    /** The rows to show, diffed against the current ones. */
    public final void setItems(List items) {
        submitList(items);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CustomTextView) ((ViewArgs) holder).arguments.primaryView).setText(((Playlist) this.getItem(position)).name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewArgs(GridRowBinding.inflate(inflater, parent));
    }
}
