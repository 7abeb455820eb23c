/*
 * Adapter that shows search results as cards, each item being a CacheEntry read by position.
 * onCreateViewHolder inflates an ItemBinding into a VodItemViewHolder, and onBindViewHolder fills
 * its poster, title and subtitle. Long presses and coroutine work go through the SearchFragment
 * held in listener. Ids are stable and come from each entry's id. When a holder is recycled, the
 * Job in its selectedItem is cancelled.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

import java.util.List;

public final class ItemListAdapter2 extends RecyclerView.Adapter {
    public final SearchFragment listener;
    /**
     * Every element is cast to CacheEntry when read, and getItemCount, getItemId and
     * onBindViewHolder all index into this same list.
     */
    public List items = Lists.EMPTY;

    public ItemListAdapter2(SearchFragment listener) {
        this.listener = listener;
        // With stable ids on, RecyclerView matches holders to entries through getItemId.
        // RecyclerView only allows this flag to change before observers are registered, so it is
        // set in the constructor.
        setHasStableIds(true);
    }

    /** The cards' clicks run in the search screen's lifecycle (VodItemViewHolder). */
    public final kotlinx.coroutines.CoroutineScope getScope() {
        return FeatureFlags.scopeFor(listener);
    }

    /** A card's secondary action (a held OK key): the same favourites popup as its long press. */
    public final void onItemLongClicked(VodItemViewHolder holder) {
        new LongClickHandler(6, holder).onLongClick(holder.itemView);
    }

    @Override
    public final long getItemId(int position) {
        long id = ((CacheEntry) this.items.get(position)).id;
        // An id of 0 falls back to the position, so an entry with id 0 at position 4 reports id 4,
        // while an entry with id 57 reports 57 wherever it sits.
        return id == 0 ? position : id;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VodItemViewHolder itemViewHolder = (VodItemViewHolder) holder;
        CacheEntry cacheEntry = (CacheEntry) this.items.get(position);
        ItemListAdapter2 presenter = itemViewHolder.presenter;
        ItemBinding binding = itemViewHolder.getHolder();
        Object posterModel = null;
        String logoUrl = cacheEntry.stalkerPosterUrl;
        // A non-empty stalkerPosterUrl is loaded as it is. Otherwise a MoviePosterGlideModel wraps
        // posterData, but only when imageLength is non-null. With neither, loadImage gets null.
        if (logoUrl == null || logoUrl.length() == 0) {
            if (cacheEntry.imageLength != null) {
                posterModel = new MoviePosterGlideModel(cacheEntry.posterData);
            }
        } else {
            posterModel = cacheEntry.stalkerPosterUrl;
        }
        SearchFragment searchFragment = presenter.listener;
        CustomImageView customImageView = binding.poster;
        CustomTextView textView = binding.info;
        ViewUtilsKt.loadImage(searchFragment, posterModel, customImageView);
        binding.title.setText(cacheEntry.name);
        boolean defaultColor = true;
        ViewUtilsKt.setTextOrHide(textView, cacheEntry.getSubtitle(), true);
        // The info text is black when isPlayableType() is true, and uses color0374 otherwise.
        if (BaseBrowseFragment.isPlayableType()) {
            defaultColor = false;
        }
        int colorRes = defaultColor ? R.color.color0374 : android.R.color.black;
        textView.setTextColor(textView.getContext().getColor(colorRes));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The Job belongs to the item this holder showed before, so it is cancelled before the
        // holder is reused for another entry.
        kotlinx.coroutines.Job cancellable = ((VodItemViewHolder) holder).selectedItem;
        if (cancellable != null) {
            cancellable.cancel(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VodItemViewHolder(this, ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
