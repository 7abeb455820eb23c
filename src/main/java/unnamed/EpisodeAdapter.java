/*
 * Shows a list of ChannelForTvGuide rows for a SearchFragment in a RecyclerView. Binding a row
 * loads its image through the fragment and sets its title and text size. It also starts one
 * coroutine per row in the fragment's lifecycle scope, and keeps its Job on the holder so the Job
 * can be cancelled on rebind or recycle. Replacing items changes what getItemCount, getItemId and
 * binding read.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

import com.jkqyt.tivi.R;

import java.util.List;

import kotlinx.coroutines.Job;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    public final SearchFragment owner;
    /**
     * Every element must be a ChannelForTvGuide, because getItemId and onBindViewHolder cast to
     * it. The adapter does not watch this list for changes.
     */
    public List items = Lists.EMPTY_LIST;

    public EpisodeAdapter(SearchFragment owner) {
        this.owner = owner;
        // Stable ids let RecyclerView match rows across updates, so each item's id must be unique
        // within the list.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int i) {
        return ((ChannelForTvGuide) this.items.get(i)).id;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) baseViewHolder;
        View view = episodeViewHolder.itemView;
        // Items and the owner are read through the holder's adapter reference rather than this.
        EpisodeAdapter episodeAdapter = episodeViewHolder.adapter;
        ChannelForTvGuide channelForTvGuide = (ChannelForTvGuide) episodeAdapter.items.get(i);
        BaseBrowseFragment baseStackFragment = episodeAdapter.owner;
        ChannelDataSource channelDataSource = channelForTvGuide.catchupInfo;
        CustomImageView customImageView = (CustomImageView) episodeViewHolder.controls.imageView;
        ChainSlot[] chainSlotArr = SearchFragment.propertyDelegates;
        // The fragment's placeholder drawable fills the image until the load finishes.
        ImageLoadingKt.loadImageWithDefaults(baseStackFragment, channelDataSource, customImageView, baseStackFragment.getPlaceholderDrawable(), 0, null, 24);
        ForceLayoutTextView forceLayoutTextView = (ForceLayoutTextView) episodeViewHolder.controls.titleView;
        forceLayoutTextView.setText(channelForTvGuide.displayName);
        forceLayoutTextView.setTextSize(SizeConfig.spec.textSize);
        // Cancelling the previous Job first stops a reused holder from running a coroutine for the
        // item it showed before.
        Job disposable = episodeViewHolder.disposable;
        if (disposable != null) {
            disposable.cancel(null);
        }
        episodeViewHolder.disposable = CoroutineLauncher.launch(AndroidScopes.lifecycleScope(baseStackFragment), null, 0, new PlayerCoroutineLambda(channelForTvGuide, episodeViewHolder, null, 22), 3);
        // Applies the row's current focus state at once, so a rebound row that already has focus
        // looks focused.
        episodeViewHolder.setFocused(view.hasFocus(), false);
        Tv0Observable.setupFocus(baseStackFragment, view);
    }

    /**
     * Cancels both Jobs, so nothing keeps running against a holder that is waiting for reuse.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder baseViewHolder) {
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) baseViewHolder;
        Job disposable = episodeViewHolder.disposable;
        if (disposable != null) {
            disposable.cancel(null);
        }
        Job disposable2 = episodeViewHolder.focusDisposable;
        if (disposable2 != null) {
            disposable2.cancel(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it to the parent, because RecyclerView adds the
        // view itself.
        return new EpisodeViewHolder(this, ControlsLayout.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout0071, viewGroup, false)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
