/*
 * Adapts a list of SeriesForList items into SelectionDimViewHolder rows for the host
 * VodGridFragment2. It reuses views from the host's viewPool before inflating new ones, and
 * cancels each holder's background jobs when the holder is recycled.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jkqyt.tivi.R;

public final class ItemListAdapter extends ListAdapterBase2 {

    public final VodGridFragment2 host;

    public ItemListAdapter(VodGridFragment2 host) {
        super(new ObjectEquivalence(14));
        this.host = host;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind passes the host's current selectedCategory, so a category change reaches rows
        // only as they are rebound.
        SeriesForList item = (SeriesForList) super.getItem(position);
        ((SelectionDimViewHolder) holder).onStalkerPageLoaded(host.selectedCategory, item, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Both jobs are cancelled when set, so work started for the previous item does not
        // continue after the holder is reused.
        SelectionDimViewHolder dimHolder = (SelectionDimViewHolder) viewHolder;
        kotlinx.coroutines.Job cancellable = dimHolder.detailLoadJob;
        if (cancellable != null) {
            cancellable.cancel(null);
        }
        kotlinx.coroutines.Job refresh = dimHolder.refreshJob;
        if (refresh != null) {
            refresh.cancel(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        // A view taken from the pool skips inflation; null means the pool was empty, and
        // layout0094 is then inflated without attaching it to the parent.
        View cached = (View) this.host.viewPool.acquire();

        View view;

        if (cached == null) {
            ViewGroup viewGroup = group;
            LayoutInflater li = LayoutInflater.from(viewGroup.getContext());
            ItemBinding binding = ItemBinding.bind(li.inflate(R.layout.layout0094, viewGroup, false));
            view = binding.root;
        } else {
            view = cached;
        }

        // Binding here gives one path for both pooled and freshly inflated views.
        ItemBinding holderBinding = ItemBinding.bind(view);

        return new SelectionDimViewHolder(this, holderBinding);
    }
}
