package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The search screen's two-column movie grid (SearchBinding.movieGrid, filled by UiActionLambda
 * kind 6): one CacheEntry a cell with its poster (URL or stored bytes), title and subtitle, as
 * the VOD grid binds them. Rows are the same movie when their ids match.
 */
public final class MovieResultsAdapter extends ListAdapterBase2 {
    public final SearchFragment host;

    public MovieResultsAdapter(SearchFragment host) {
        super(new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return ((CacheEntry) oldItem).id == ((CacheEntry) newItem).id;
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.host = host;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new RecyclerView.ViewHolder(binding.root) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CacheEntry entry = (CacheEntry) getItem(position);
        ItemBinding binding = ItemBinding.bind(holder.itemView);
        // A non-empty poster URL wins; else the stored poster bytes, when there are any.
        Object posterModel = null;
        String posterUrl = entry.stalkerPosterUrl;
        if (posterUrl != null && posterUrl.length() != 0) {
            posterModel = posterUrl;
        } else if (entry.imageLength != null) {
            posterModel = new MoviePosterGlideModel(entry.posterData);
        }
        ViewUtilsKt.loadImage(host, posterModel, binding.poster);
        binding.title.setText(entry.name);
        ViewUtilsKt.setTextOrHide(binding.info, entry.getSubtitle(), true);
    }
}
