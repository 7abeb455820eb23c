package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

/**
 * The rows of the movie groups reorder screen (GroupsPreferenceFragment): each MovieCategory2 by
 * its name, in the row layout GroupListAdapter uses for the series groups; a row is the same
 * category by its id.
 */
public final class MovieGroupsAdapter extends ListAdapterBase2 {
    public MovieGroupsAdapter() {
        super(new GroupSorter(0) {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return ((MovieCategory2) oldItem).categoryId == ((MovieCategory2) newItem).categoryId;
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CustomTextView) ((ViewArgs) holder).arguments.primaryView).setText(((MovieCategory2) this.getItem(position)).categoryName);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewArgs(GridRowBinding.inflate(inflater, parent));
    }
}
