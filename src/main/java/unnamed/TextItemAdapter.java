/*
 * Shows TextItem titles in a horizontal Leanback grid for a SearchFragment, one row per item. Each
 * row is inflated from a frame layout holding a title text view and one other child. The items
 * list starts empty and is read by position. Stable ids come from each item's id, so when the list
 * is replaced the RecyclerView can match rows by id. Binding sets the title and refreshes the
 * selection look from the row's current focus.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBindings;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

import java.util.List;

public final class TextItemAdapter extends RecyclerView.Adapter {
    public final SearchFragment host;
    public final HorizontalGridView gridView;
    public List items = Lists.EMPTY;

    public TextItemAdapter(SearchFragment searchFragment, HorizontalGridView horizontalGridView) {
        this.host = searchFragment;
        this.gridView = horizontalGridView;
        // Stable ids must be enabled before any observer registers; getItemId then returns each
        // item's own id.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int i) {
        return ((TextItem) this.items.get(i)).id;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        ChannelTabViewHolder channelTabViewHolder = (ChannelTabViewHolder) baseViewHolder;
        ((CustomTextView) channelTabViewHolder.binding.secondView)
                .setText(((TextItem) channelTabViewHolder.host.items.get(i)).title);
        channelTabViewHolder.updateSelection(channelTabViewHolder.itemView.hasFocus());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout0089, viewGroup, false);
        int i2 = R.id.id0359;
        View findById = ViewBindings.findChildViewById(inflate, R.id.id0359);
        // Both child views are required; i2 holds the id looked up last, so the error names the
        // first one that is missing.
        if (findById != null) {
            i2 = R.id.id040b;
            CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(inflate, R.id.id040b);
            if (customTextView != null) {
                return new ChannelTabViewHolder(this, new ListItemBinding((FrameLayout) inflate, findById, customTextView));
            }
        }
        Failures.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }
}
