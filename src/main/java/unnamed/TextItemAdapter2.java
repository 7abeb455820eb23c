/*
 * A RecyclerView adapter that inflates every row, whatever its view type, from GridRowBinding into
 * a ViewArgs holder and shows the title of each ChannelGroupRow2 item.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

public final class TextItemAdapter2 extends ListAdapterBase2 {
   public TextItemAdapter2(GroupSorter sorter) {
      super(sorter);
   }

   /**
    * Both casts assume the holder was made by onCreateViewHolder and that the item is a
    * ChannelGroupRow2. Anything else throws ClassCastException.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((CustomTextView) ((ViewArgs) holder).arguments.primaryView).setText(((ChannelGroupRow2) this.getItem(position)).getTitle());
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      return new ViewArgs(GridRowBinding.inflate(inflater, parent));
   }
}
