package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

import java.util.List;

/**
 * The rows of the series groups reorder screen (GroupListFragment): each GroupItem by its name,
 * in the row layout TextItemAdapter2 uses for the channel groups.
 */
public final class GroupListAdapter extends ListAdapterBase2 {
   public GroupListAdapter(GroupSorter sorter) {
      super(sorter);
   }

   /** The rows to show, diffed against the current ones. */
   public final void setItems(List items) {
      submitList(items);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((CustomTextView) ((ViewArgs) holder).arguments.primaryView).setText(((GroupItem) this.getItem(position)).groupName);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      return new ViewArgs(GridRowBinding.inflate(inflater, parent));
   }
}
