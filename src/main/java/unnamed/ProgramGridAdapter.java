/*
 * RecyclerView adapter that shows one horizontal row per GroupItem in items, using each item's id
 * as its stable id. Binding a row either fills it at once with placeholders from SeriesRepository
 * or launches a coroutine load in the host's scope. The row's loadJob is cancelled whenever the
 * row is rebound or recycled, so an earlier load does not finish into a reused holder. Row views
 * are taken from the owner's recycledViews queue before new ones are inflated.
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

public final class ProgramGridAdapter extends RecyclerView.Adapter {
    public final SeriesListFragment owner;
    /**
     * Pool allowing up to 20 recycled views of view type 0.
     */
    public final RecycledViewPool viewPool;
    /**
     * Starts empty; getItemCount, getItemId and onBindViewHolder all index into it, so positions
     * must stay within its size.
     */
    public List items = Lists.EMPTY;

    public ProgramGridAdapter(SeriesListFragment owner) {
        this.owner = owner;
        RecycledViewPool pool = new RecycledViewPool();
        pool.setMaxRecycledViews(0, 20);
        this.viewPool = pool;
        // Stable ids come from GroupItem.id, letting RecyclerView keep holders matched to groups
        // across updates.
        this.setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        return ((GroupItem) this.items.get(position)).id;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowViewHolder rowViewHolder = (RowViewHolder) holder;
        GroupItem item = (GroupItem) this.items.get(position);

        GridRowBinding layout = rowViewHolder.binding;
        ActivityHost owner = rowViewHolder.owner.owner;
        // Rows bind only while the host's parentFragment is set; otherwise the holder keeps
        // whatever it showed before.
        if (owner.parentFragment != null) {
            GroupItem current = rowViewHolder.boundItem;
            // Skip rebinding when only the selection state differs from the bound item.
            if (current != null && new GroupItem(current.id, current.playlistId, current.playlistName, current.playlistPosition,
                    item.isPlaylistExpanded, current.sorting, current.prevSorting, current.stalkerId, current.stalkerGenreId,
                    current.stalkerType, current.itemCount, current.groupName, current.visible,
                    current.manualPosition, current.positionInPlaylist, current.maxSeriesLastModifiedTime).equals(item)) {
                return;
            }
            // Recorded before loading starts, so a later bind of the same group can be detected
            // and skipped.
            rowViewHolder.boundItem = item;

            // Any load still running for the previous group is cancelled before the new one
            // starts.
            kotlinx.coroutines.Job cancel = rowViewHolder.loadJob;
            if (cancel != null) {
                cancel.cancel(null);
            }

            ((DelayedProgressBar) layout.primaryView).hide();

            SeriesCategory3 request = new SeriesCategory3(item.playlistId, 3, item.id);
            // Stalker categories (stalkerId) get their placeholder rows at once; others load in a coroutine scoped to the
            // owner, with the grid hidden and a progress bar shown meanwhile.
            if (item.stalkerId != null) {
                SeriesRepository repository = SeriesRepository.INSTANCE;
                rowViewHolder.bindItems(item, repository.createPlaceholders(request, Collections.singletonList(item), false));
            } else {
                rowViewHolder.loading = true;
                ((CustomHorizontalGridView) layout.secondaryView).setAlpha(0.0F);
                DelayedProgressBar.show((DelayedProgressBar) layout.primaryView);
                rowViewHolder.loadJob = CoroutineLauncher.launch(AndroidScopes.scopeOf(owner), null, 0,
                        new SuspendTaskLambda(owner, request, rowViewHolder, item, null, 17), 3);
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        RowViewHolder rowViewHolder = (RowViewHolder) holder;
        // Clearing boundItem means the next bind of this holder always reloads, even for the same
        // group.
        rowViewHolder.boundItem = null;

        // Stops a pending load so it cannot update a holder that is about to be reused.
        kotlinx.coroutines.Job cancel = rowViewHolder.loadJob;
        if (cancel != null) {
            cancel.cancel(null);
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ((RowViewHolder) holder).refreshSelection();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses a prebuilt row view from the owner's queue when one is available and inflates
        // R.layout.layout0096 otherwise; both paths are bound again below to build the holder's
        // binding.
        View recycled = (View) this.owner.recycledViews.poll();
        View view;
        if (recycled != null) {
            view = recycled;
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = GridRowBinding.bind(inflater.inflate(R.layout.layout0096, parent, false)).rootView;
        }
        return new RowViewHolder(this, GridRowBinding.bind(view));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
