/*
 * RecyclerView adapter that shows a list of episode rows for the owning EpisodesFragment.
 * onCreateViewHolder inflates the row layout and looks up its four views. Each generic bind call
 * is routed to the typed onBindViewHolder, which picks an action from the last payload. That bind
 * then either refreshes through holder.bind alone or also loads artwork and sets the numbered
 * title. Recycling clears the holder's episode and cancels its pending job, so rows never keep
 * state from an earlier position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomProgressBar;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

import com.jkqyt.tivi.R;

import java.util.List;

import kotlinx.coroutines.Job;

public final class EpisodeAdapter2 extends RecyclerView.Adapter {
  public final EpisodesFragment owner;
  /**
   * Starts empty, so getItemCount is 0 until a list is assigned.
   */
  public List items = Lists.EMPTY;

  @Override
  public final long getItemId(int position) {
    // Positions serve as ids; together with setHasStableIds in the constructor, an item's id
    // changes whenever the list is reordered.
    return position;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout0075, parent, false);
    // imageId always holds the id looked up last, so the failure message names the first view that
    // was not found.
    int imageId = R.id.id0220;
    CustomImageView image = (CustomImageView) ViewFinder.find(view, imageId);
    if (image != null) {
      imageId = R.id.id0305;
      CustomProgressBar progress = (CustomProgressBar) ViewFinder.find(view, imageId);
      if (progress != null) {
        imageId = R.id.id0325;
        View progressTint = ViewFinder.find(view, imageId);
        if (progressTint != null) {
          imageId = R.id.id03f7;
          ForceLayoutTextView title = (ForceLayoutTextView) ViewFinder.find(view, imageId);
          if (title != null) {
            EpisodeRowBinding binding = new EpisodeRowBinding((CustomConstraintLayout) view, image, progress, progressTint, title);
            return new EpisodeRowHolder(owner, binding);
          }
        }
      }
    }
    Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(imageId)));
    return null;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Empty payloads mean no ProgressAction, which forces a full bind.
    this.onBindViewHolder((EpisodeRowHolder) holder, position, Lists.EMPTY);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
    this.onBindViewHolder((EpisodeRowHolder) holder, position, payloads);
  }

  @Override
  public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    EpisodeRowHolder episodeHolder = (EpisodeRowHolder) holder;
    // Drops the bound episode and cancels its progress lookup, so a recycled row holds nothing
    // from its old episode.
    episodeHolder.item = null;
    Job disposable = episodeHolder.disposable;
    if (disposable != null) {
      disposable.cancel(null);
    }
  }

  public final void onBindViewHolder(EpisodeRowHolder holder, int position, List payloads) {
    // Only the last payload counts when several are queued.
    Object payloadAction = payloads.isEmpty() ? null : CollectionUtils.last(payloads);
    ProgressAction action;
    if (payloadAction instanceof ProgressAction) {
      action = (ProgressAction) payloadAction;
    } else {
      action = null;
    }

    EpisodeDetails episode = (EpisodeDetails) items.get(position);
    EpisodeRowBinding binding = holder.binding;
    EpisodesFragment fragment = holder.fragment;
    // With no root view the fragment's view is gone, so the row is left untouched.
    if (fragment.rootView != null) {
      // A progress-only update skips the image and title and calls holder.bind alone.
      if (action == ProgressAction.UPDATE_PROGRESS) {
        holder.bind(episode);
        return;
      }
      holder.item = episode;
      String posterUrl = episode.posterUrl;
      if (posterUrl == null) {
        posterUrl = "";
      }
      String backdropUrl = posterUrl;
      // Without an episode image, fall back to the series artwork.
      if (backdropUrl.length() == 0) {
        SeriesDetails seasonState = fragment.seasonState;
        // Order is the series backdrop, then the series poster if the backdrop is null, then null
        // with no series. For example, an empty poster URL with a backdrop set loads that
        // backdrop.
        if (seasonState != null && (backdropUrl = seasonState.backdropUrl) != null) {
        } else if (seasonState != null) {
          backdropUrl = seasonState.posterUrl;
        } else {
          backdropUrl = null;
        }
      }
      ViewUtilsKt.loadImage(fragment, backdropUrl, (CustomImageView) binding.poster);
      Integer episode2 = (Integer) episode.stateHolder.getValue();
      // With no stored number, the position decides it: position 0 with name "Pilot" shows "E1.
      // Pilot".
      int episodeNumber = episode2 != null ? episode2.intValue() : position + 1;
      ((ForceLayoutTextView) binding.title).setText("E" + episodeNumber + ". " + episode.name);
      holder.bind(episode);
    }
  }

  public EpisodeAdapter2(EpisodesFragment owner) {
    this.owner = owner;
    // Must be set before the adapter is attached, since RecyclerView rejects the change while
    // observers are registered.
    this.setHasStableIds(true);
  }
}
