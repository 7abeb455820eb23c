/*
 * RecyclerView adapter that shows a list of cache entries. Each row is a ProgressSeekHandler built
 * from the inflated item layout and given the fragment callbacks. The items list and listener are
 * public fields assigned from outside, and the list starts empty. Recycling a holder cancels its
 * detail-load and refresh jobs, so work started for an old entry does not keep running for a
 * reused view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jkqyt.tivi.R;

import java.util.List;

public final class PageAdapter extends RecyclerView.Adapter {
    public final VodRowsFragment callbacks;

    public List items = Lists.EMPTY_LIST;
    public MovieCategory2 listener;

    public PageAdapter(VodRowsFragment callbacks) {
        this.callbacks = callbacks;

        // With stable ids enabled, getItemId must return the same id for the same entry across
        // updates.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int i) {
        long itemId = ((CacheEntry) items.get(i)).id;
        // An id of 0 falls back to the position. For example, an entry with id 0 at position 3
        // reports id 3.
        if (itemId == 0) {
            itemId = i;
        }
        return itemId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        ((ProgressSeekHandler) baseViewHolder).onPageLoaded(listener, (CacheEntry) items.get(i), i);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder baseViewHolder) {
        BaseItemHolder baseItemHolder = (ProgressSeekHandler) baseViewHolder;
        kotlinx.coroutines.Job cancellable = baseItemHolder.detailLoadJob;
        if (cancellable != null) {
            cancellable.cancel(null);
        }
        kotlinx.coroutines.Job cancellable2 = baseItemHolder.refreshJob;
        if (cancellable2 != null) {
            cancellable2.cancel(null);
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProgressSeekHandler(this.callbacks,
                ItemBinding.bind(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout0094, viewGroup, false)));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
