/*
 * A RecyclerView view holder that fills one browse row with a poster, a title and an info line.
 * The constructor picks focus and click dispatchers by view type. The two page-loaded methods
 * either bind an entry that already has a nonzero id, or look up a cached item by position. On a
 * cache miss they blank the row and launch a coroutine in the display fragment's scope to load
 * details. Each new load or refresh cancels the job held from the previous one, and poster binding
 * prefers stored image data over a URL.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import ar.zalvilin.core.data.network.stalker.VodItem;
import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

public abstract class BaseItemHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_NONE = 0;

    public final ItemBinding binding;
    public final int type;
    /**
     * Job started by refreshItems, kept so the next call can cancel it before launching another.
     */
    public kotlinx.coroutines.Job refreshJob;
    /**
     * Job started by either page-loaded method on a cache miss; each of those methods cancels it
     * first, so a load from an earlier bind is stopped.
     */
    public kotlinx.coroutines.Job detailLoadJob;

    public BaseItemHolder(ItemBinding itemBinding, int viewType) {
        super(itemBinding.root);
        this.type = viewType;
        this.binding = itemBinding;

        View view = itemBinding.root;
        // Only view type 1 gets dispatchers built with 1; every other value, including 0, gets
        // dispatchers built with 0.
        switch (viewType) {
            case 1:
                view.setOnFocusChangeListener(new FocusChangeDispatcher(1, this));
                view.setOnClickListener(new ClickDispatcher(1, this));
                break;
            default:
                view.setOnFocusChangeListener(new FocusChangeDispatcher(0, this));
                view.setOnClickListener(new ClickDispatcher(0, this));
                break;
        }
        ViewUtilsKt.setKeyListener(view, null, null, 3);
    }

    /**
     * Fills the row only for a series item; a null item or a non-series item leaves the title,
     * detail and poster URL empty, so loadImage gets a null model.
     */
    public void applyPlayableDetails(String detailLabel, VodItem vodItem) {
        String titleText = "";
        String posterUrl = "";
        String detailText = "";

        if (vodItem != null && vodItem.isSeries()) {
            // The formatted label becomes the poster URL; a null result is replaced so the URL is
            // never null.
            String formatted = vodItem.formatLabel(detailLabel);
            if (formatted == null) {
                formatted = "";
            }
            String itemTitle = vodItem.title;
            if (itemTitle != null) {
                titleText = itemTitle;
            }
            posterUrl = formatted;
            detailText = vodItem.getDetails();
        }

        // Without a display fragment nothing is bound, not even the text.
        BaseBrowseFragment fragment = getDisplayContext();
        if (fragment != null) {
            bindVodItemAction(fragment, null, posterUrl);
            setTitleAndDetails(titleText, detailText);
        }
    }

    public void onPageLoaded(MovieCategory2 category, CacheEntry entry, int position) {
        kotlinx.coroutines.Job currentJob;
        kotlinx.coroutines.Job job;

        currentJob = this.detailLoadJob;
        if (currentJob != null) {
            currentJob.cancel(null);
        }

        long entryId = entry.id;
        // An entry with a nonzero id, or a call with no category to look up, is bound straight
        // from the entry's own poster data, name and label. For example, id 0 with a non-null
        // category falls through to the cache lookup.
        if (entryId != 0 || category == null) {
            MoviePosterData existingPoster = entry.posterData;
            String entryTitle = entry.name;
            String entryLabel = entry.getLabel();
            BaseBrowseFragment fragment = getDisplayContext();
            if (fragment != null) {
                bindContentAction(fragment, existingPoster, null);
                setTitleAndInfo(entryTitle, entryLabel);
            }
            return;
        }

        // The holder carries the cache lookup result into the coroutine launched below.
        ResultHolder2 holder = new ResultHolder2(0);
        VodRepository repo = VodRepository.INSTANCE;
        // The cache key is the position together with the category's playlist, stalker and genre
        // ids; the pair holds a label string first and a VodItem second.
        ArgPair cached = VodRepository.getCachedVodItem(
            position, category.playlistId, category.stalkerId, category.stalkerGenreId
        );
        holder.result = cached;

        if (cached != null) {
            applyFolderDetails((String) cached.first, (VodItem) cached.second);
            return;
        }

        // On a miss the row is cleared before the async load, so it does not keep showing what an
        // earlier bind put there.
        applyFolderDetails("", null);
        BaseBrowseFragment fragment = getDisplayContext();
        // Stays null when there is no fragment, so detailLoadJob is then reset to null.
        job = null;
        if (fragment != null) {
            job = CoroutineLauncher.launch(FeatureFlags.scopeFor(fragment), null, 0, new PlaybackSuspendLambda(
                holder, category, position, this, null, 2
            ), 3);
        }
        this.detailLoadJob = job;
    }

    public abstract BaseBrowseFragment getDisplayContext();

    /**
     * Both branches cancel the previous refresh and launch SelectedStateCoroutine with
     * preventFocus; they differ only in the last constructor argument, 2 for type 0 and 3 for any
     * other type.
     */
    public void refreshItems(boolean preventFocus) {
        kotlinx.coroutines.Job currentJob;
        kotlinx.coroutines.Job job;

        switch (this.type) {
            case TYPE_DEFAULT: {
                currentJob = this.refreshJob;
                if (currentJob != null) {
                    currentJob.cancel(null);
                }
                job = null;
                BaseBrowseFragment fragment = getDisplayContext();
                if (fragment != null) {
                    job = CoroutineLauncher.launch(FeatureFlags.scopeFor(fragment), null, 0,
                        new SelectedStateCoroutine(preventFocus, this, null, 2), 3);
                }
                this.refreshJob = job;
                break;
            }
            default: {
                currentJob = this.refreshJob;
                if (currentJob != null) {
                    currentJob.cancel(null);
                }
                job = null;
                BaseBrowseFragment fragment = getDisplayContext();
                if (fragment != null) {
                    job = CoroutineLauncher.launch(FeatureFlags.scopeFor(fragment), null, 0,
                        new SelectedStateCoroutine(preventFocus, this, null, 3), 3);
                }
                this.refreshJob = job;
                break;
            }
        }
    }

    /**
     * Series counterpart of onPageLoaded: it binds from the series' cache key, name and formatted
     * rating, and looks up SeriesRepository's cache instead.
     */
    public void onStalkerPageLoaded(GroupItem group, SeriesForList series, int position) {
        kotlinx.coroutines.Job currentJob;
        kotlinx.coroutines.Job job;

        currentJob = this.detailLoadJob;
        if (currentJob != null) {
            currentJob.cancel(null);
        }

        long seriesId = series.id;
        if (seriesId != 0 || group == null) {
            ItemData existingPoster = series.cacheKey;
            String seriesTitle = series.name;
            String ratingText = series.getFormattedRating();
            BaseBrowseFragment fragment = getDisplayContext();
            if (fragment != null) {
                bindVodItemAction(fragment, existingPoster, null);
                setTitleAndDetails(seriesTitle, ratingText);
            }
            return;
        }

        ResultHolder2 holder = new ResultHolder2(0);
        SeriesRepository seriesRepo = SeriesRepository.INSTANCE;
        ArgPair cached = SeriesRepository.getCachedItem(
            position, group.playlistId, group.stalkerId, group.stalkerGenreId
        );
        holder.result = cached;

        if (cached != null) {
            applyPlayableDetails((String) cached.first, (VodItem) cached.second);
            return;
        }

        // Clears the row on a miss, just as onPageLoaded does, before the async load.
        applyPlayableDetails("", null);
        BaseBrowseFragment fragment = getDisplayContext();
        job = null;
        if (fragment != null) {
            job = CoroutineLauncher.launch(FeatureFlags.scopeFor(fragment), null, 0, new PlaybackSuspendLambda(
                holder, group, position, this, null, 3
            ), 3);
        }
        this.detailLoadJob = job;
    }

    /**
     * Picks the poster model in order: item data whose imageLength is not null, then a non-empty
     * URL, and otherwise null.
     */
    public void bindVodItemAction(BaseBrowseFragment fragment, ItemData itemData, String url) {
        Object posterModel = null;

        // imageLength is compared with null, so image data counts as present only when that length
        // is set.
        if ((itemData != null ? itemData.imageLength : null) != null) {
            posterModel = new SeriesPosterGlideModel(itemData);
        } else if (url != null && url.length() != 0) {
            posterModel = url;
        }
        ViewUtilsKt.loadImage(fragment, posterModel, binding.poster);
    }

    /**
     * Movie counterpart of bindVodItemAction; it wraps posterData in a MoviePosterGlideModel and
     * otherwise falls back to the URL.
     */
    public void bindContentAction(BaseBrowseFragment fragment, MoviePosterData posterData, String url) {
        Object posterModel = null;

        if ((posterData != null ? posterData.imageLength : null) != null) {
            posterModel = new MoviePosterGlideModel(posterData);
        } else if (url != null && url.length() != 0) {
            posterModel = url;
        }
        ViewUtilsKt.loadImage(fragment, posterModel, binding.poster);
    }

    /**
     * The opposite of applyPlayableDetails: it fills the row only for a non-series item, then
     * binds through bindContentAction and setTitleAndInfo.
     */
    public void applyFolderDetails(String detailLabel, VodItem vodItem) {
        String titleText = "";
        String posterUrl = "";
        String detailText = "";

        if (vodItem != null && !vodItem.isSeries()) {
            String formatted = vodItem.formatLabel(detailLabel);
            if (formatted == null) {
                formatted = "";
            }
            String itemTitle = vodItem.title;
            if (itemTitle != null) {
                titleText = itemTitle;
            }
            posterUrl = formatted;
            detailText = vodItem.getDetails();
        }

        BaseBrowseFragment fragment = getDisplayContext();
        if (fragment != null) {
            bindContentAction(fragment, null, posterUrl);
            setTitleAndInfo(titleText, detailText);
        }
    }

    /**
     * setTextOrHide shows or hides the info view according to the text. The info color is black
     * when isPlayableType is true and the color0374 resource otherwise.
     */
    public void setTitleAndInfo(String title, String info) {
        ItemBinding b = binding;
        b.title.setText(title);
        CustomTextView infoView = b.info;
        ViewUtilsKt.setTextOrHide(infoView, info, true);
        int colorRes = BaseBrowseFragment.isPlayableType() ? android.R.color.black : R.color.color0374;
        infoView.setTextColor(infoView.getContext().getColor(colorRes));
    }

    /**
     * Same body as setTitleAndInfo; it is the text step used by the series and playable paths.
     */
    public void setTitleAndDetails(String title, String details) {
        ItemBinding b = binding;
        b.title.setText(title);
        CustomTextView infoView = b.info;
        ViewUtilsKt.setTextOrHide(infoView, details, true);
        int colorRes = BaseBrowseFragment.isPlayableType() ? android.R.color.black : R.color.color0374;
        infoView.setTextColor(infoView.getContext().getColor(colorRes));
    }
}
