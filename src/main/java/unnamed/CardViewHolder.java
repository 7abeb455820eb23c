/*
 * Holds one card in a programme list and turns clicks on it into playback or menu actions on the
 * host search fragment. The constructor loads four drawables from the host once and wires focus,
 * click, long-click and key listeners on the card's root view. bindImage shows or hides an image
 * view and applies a tint rule. onItemClicked reads the adapter's current items and channel at
 * click time, so a click does nothing until the adapter has a channel.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jkqyt.tivi.R;

public final class CardViewHolder extends RecyclerView.ViewHolder {
   public kotlinx.coroutines.Job item;
   public CardState listener;
   public final EpisodeAdapter3 adapter;
   public final CardItemBinding viewModel;
   public final Drawable focusedDrawable;
   public final Drawable pressedDrawable;
   public final Drawable selectedDrawable;
   public final Drawable placeholderDrawable;

   // Shows the image only when a drawable is given; the placeholder keeps its own colors.
   public final void bindImage(Drawable drawable, ImageView imageView) {
      // Visibility alone decides whether the image is set, and a null drawable collapses the view
      // with GONE so it takes no layout space.
      imageView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
      if (imageView.getVisibility() == View.VISIBLE) {
         imageView.setImageDrawable(drawable);
         // The check is by identity: only the exact placeholder instance loaded in the constructor
         // stays untinted, and any other drawable gets the color list resolved from the host's
         // context on each call.
         imageView.setImageTintList(drawable == this.placeholderDrawable ? null : ContextCompatHelper.getColorStateList(this.adapter.host.requireHostContext(), R.color.color0484));
      }
   }

   /**
    * A click on the card: a programme on air or already aired plays on the adapter's channel (live,
    * or from the archive at its start), one still to come opens its menu as a long press does.
    */
   public final void onItemClicked(View view) {
      int position = getPosition();
      ChannelForTvGuide channel = this.adapter.playbackInfo;
      // -1 means the holder has no adapter position. With no channel on the adapter there is
      // nothing to play, so the click is ignored.
      if (position == -1 || channel == null) {
         return;
      }
      ContentItem item = (ContentItem) this.adapter.items.get(position);
      // Both sides are in seconds. A programme starting 60 s from now goes to bindResults, and one
      // that started at or before now goes to playback.
      if (item.startEpochSeconds > System.currentTimeMillis() / 1000L) {
         SearchFragment.bindResults(this.adapter.host, view, channel, item);
      } else {
         // Live programmes pass no callback; aired ones pass their start and stop seconds in an
         // ActionCallback.
         SearchFragment.openSearch(this.adapter.host, channel, item.isLive() ? null : new ActionCallback(item.startEpochSeconds, item.stopEpochSeconds), 0);
      }
   }

   public CardViewHolder(EpisodeAdapter3 adapter, CardItemBinding binding) {
      super((ConstraintLayout) binding.rootView);
      this.adapter = adapter;
      View view = (ConstraintLayout) binding.rootView;
      this.viewModel = binding;
      SearchFragment host = adapter.host;
      this.focusedDrawable = ViewUtilsKt.getDrawableOrNull(R.drawable.draw0143, host);
      this.pressedDrawable = ViewUtilsKt.getDrawableOrNull(R.drawable.draw0118, host);
      this.selectedDrawable = ViewUtilsKt.getDrawableOrNull(R.drawable.draw0161, host);
      this.placeholderDrawable = ViewUtilsKt.getDrawableOrNull(R.drawable.draw0163, host);
      view.setOnFocusChangeListener(new FocusStateListener(this, 12, host));
      // Clicks reach onItemClicked through a method reference. Long clicks go to a
      // LongClickHandler, and the key listener refers to onItemLongClicked.
      ViewUtilsKt.bindClick(host, view, new ViewCallbackReference(2, this, CardViewHolder.class, "onItemClicked", "onItemClicked(Landroid/view/View;)V", 4, 1));
      view.setOnLongClickListener(new LongClickHandler(7, this));
      ViewUtilsKt.setKeyListener(view, null, new UiActionLambda(1, this, CardViewHolder.class, "onItemLongClicked", "onItemLongClicked(Landroid/view/View;)V", 0, 0, 3), 1);
   }
}
