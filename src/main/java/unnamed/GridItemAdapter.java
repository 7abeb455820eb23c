/*
 * Binds each category row to a holder that shows a progress bar and loads that category's items.
 * Categories with a stalker id are filtered right away through VodRepository, and all others load
 * in a coroutine launched on the fragment's scope. The holder's job is kept so that a rebind or
 * recycle can cancel it. Row views come from the fragment's rowsAdapter pool, or are inflated when
 * that pool is empty.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ar.zalvilin.core.ui.view.DelayedProgressBar;
import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView;

import com.jkqyt.tivi.R;

import java.util.Collections;
import java.util.List;

// Adapter for category rows; each row holds a horizontal grid of items
public final class GridItemAdapter extends RecyclerView.Adapter {
    /**
     * Every element is cast to MovieCategory2 when read, so the list must hold only that type.
     */
    public List items;
    public final RecycledViewPool gridLayout;
    public final VodRowsFragment presenter;

    public GridItemAdapter(VodRowsFragment presenter) {
        this.items = Lists.EMPTY;
        this.presenter = presenter;
        RecycledViewPool pool = new RecycledViewPool();
        // Keeps up to 20 recycled views of view type 0 in this pool.
        pool.setMaxRecycledViews(0, 20);
        this.gridLayout = pool;
        // Stable ids come from getItemId, so two rows with the same category id would share an id.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return ((MovieCategory2) items.get(position)).categoryId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridRowHolder holderVod = (GridRowHolder)holder;
        MovieCategory2 category = (MovieCategory2)items.get(position);
        GridRowBinding binding = holderVod.binding;

        // The fragment is taken from the holder's own adapter, and its rootView decides whether
        // any binding happens.
        VodRowsFragment fragment = holderVod.adapter.presenter;
        // With no view nothing is bound, and the row keeps whatever it showed before.
        if (fragment.rootView != null) {
            MovieCategory2 boundItem = holderVod.boundItem;
            if (boundItem != null) {
                // A row that differs from the bound one only in the selection flag needs no reload
                MovieCategory2 boundCopy = new MovieCategory2(
                        boundItem.categoryId,
                        boundItem.playlistId,
                        boundItem.playlistName,
                        boundItem.playlistPosition,
                        category.isPlaylistExpanded, boundItem.groupsSortingInPlaylist, boundItem.prevGroupsSortingInPlaylist,
                        boundItem.stalkerId, boundItem.stalkerGenreId, boundItem.stalkerType,
                        boundItem.itemCount, boundItem.categoryName, boundItem.isVisible,
                        boundItem.manualPosition, boundItem.positionInPlaylist,
                        boundItem.maxMovieAddedTime
                );
                // The copy takes isPlaylistExpanded from the new category, so equality ignores
                // only that flag. When only the flag has toggled, the method returns here: the
                // earlier load keeps running and boundItem stays the old object.
                if (boundCopy.equals(category)) {
                    return;
                }
            }

            // Stored before loading starts, so a later bind of equal data hits the early return
            // above.
            holderVod.boundItem = category;

            kotlinx.coroutines.Job pendingLoad = holderVod.pendingLoad;
            // Cancelling the previous job stops results for an earlier category from reaching this
            // reused holder.
            if (pendingLoad != null) {
                pendingLoad.cancel(null);
            }

            ((DelayedProgressBar)binding.primaryView).show();

            final SeriesCategory3 request = new SeriesCategory3(category.playlistId, 3, category.categoryId);
            // A category with a stalker id is filtered synchronously as a one-element list, and
            // the result is handed to continueWork at once.
            if (category.stalkerId != null) {
                List categories = Collections.singletonList(category);
                holderVod.continueWork(category,
                        VodRepository.filterVodItems(request, categories, false));
            } else {
                // The grid is made invisible through alpha 0 while loading. The launched job is
                // saved so that onViewRecycled or the next bind can cancel it.
                holderVod.isLoading = true;
                ((CustomHorizontalGridView)binding.secondaryView).setAlpha(0.0F);
                DelayedProgressBar.hide((DelayedProgressBar)binding.primaryView);
                holderVod.pendingLoad =
                        CoroutineLauncher.launch(
                                FeatureFlags.scopeOf(fragment),
                                null,
                                0,
                                new SuspendTaskLambda(fragment, request, holderVod, category, null, 8),
                                3);
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        GridRowHolder holderVod = (GridRowHolder)holder;
        // Clearing the bound item means a rebind after recycling never takes the no-reload
        // shortcut.
        holderVod.boundItem = null;

        kotlinx.coroutines.Job pendingLoad = holderVod.pendingLoad;
        if (pendingLoad != null) {
            pendingLoad.cancel(null);
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ((GridRowHolder)holder).onAttached();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // acquire returning null means the pool is empty, and only then is a new row inflated.
        View view = (View)presenter.rowsAdapter.acquire();
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.layout0096, parent, false);
            view = GridRowBinding.bind(itemView).rootView;
        }

        // Both pooled and inflated views go through GridRowBinding.bind before the holder is
        // built.
        return new GridRowHolder(this, GridRowBinding.bind(view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
