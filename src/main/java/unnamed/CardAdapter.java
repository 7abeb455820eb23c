/*
 * Shows ChannelForTvGuide items for SearchFragment as rows, each with an image and a name.
 * onCreateViewHolder inflates a row and wraps its two child views in a ListItemBinding.
 * onBindViewHolder then fills that binding from the item at the position. getItemId, getItemCount
 * and binding all read the same items list, so assigning a new list changes all three together.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter {
    public final SearchFragment host;
    /**
     * Raw list, cast to ChannelForTvGuide on each read; it starts as the shared empty list, so the
     * count is 0 until real items are assigned.
     */
    public List items = EmptyLists.EMPTY;

    /**
     * Stable ids are switched on here, before any observer registers, because RecyclerView refuses
     * that change once the adapter is observed.
     */
    public CardAdapter(SearchFragment host) {
        this.host = host;
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        // Each channel id must be distinct within the list for stable ids to hold.
        return ((ChannelForTvGuide) this.items.get(position)).id;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        CardAdapter presenter = holder.presenter;
        ChannelForTvGuide item = (ChannelForTvGuide) presenter.items.get(position);
        SearchFragment host = presenter.host;
        ChannelDataSource source = item.catchupInfo;
        ListItemBinding binding = holder.container;
        ImageLoadingKt.loadImageWithDefaults(host, source, (CustomImageView) binding.firstView, holder.highlight, 0, null, 24);
        CustomTextView customTextView = (CustomTextView) binding.secondView;
        customTextView.setText(item.displayName);
        customTextView.setTextSize(SizeConfig.spec.height);
        holder.updateSelected();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout0088, viewGroup, false);
        // missingId follows the lookup in progress. If the image is found but the text view is
        // not, the error names id03db.
        int missingId = R.id.id0224;
        CustomImageView customImageView = (CustomImageView) ViewFinder.findChild(inflate, R.id.id0224);
        if (customImageView != null) {
            missingId = R.id.id03db;
            CustomTextView customTextView = (CustomTextView) ViewFinder.findChild(inflate, R.id.id03db);
            if (customTextView != null) {
                ListItemBinding listItemBinding = new ListItemBinding((LinearLayout) inflate, customImageView, customTextView);
                return new ItemViewHolder(this, listItemBinding);
            }
        }
        Errors.reportError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        // Reached only when a required child view is absent, and then no holder is returned.
        return null;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
