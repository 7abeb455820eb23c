/*
 * Serves many long-click sources with one listener class: the int given at construction selects a
 * branch, and the stored target is cast to the type that branch expects, so a mismatched pair
 * throws ClassCastException on the first long press. Most branches forward the view to the
 * target's own handler. Two branches launch coroutine work, and two first check that the holder
 * still has a position. Every branch returns true, consuming the long click.
 */
package unnamed;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
   /**
    * Branch selector read by onLongClick; 0 to 9 pick a case, and any other value, negative
    * included, reaches the default branch.
    */
   public final int name;
   public final Object target;

   public LongClickHandler(int name, Object target) {
      this.name = name;
      this.target = target;
   }

   @Override
   public final boolean onLongClick(View p1) {
      switch (name) {
         case 0: {
            ItemViewHolder2 itemHolder = (ItemViewHolder2)target;
            // A position of -1 skips the work but still returns true, so the press is consumed
            // either way.
            if (itemHolder.getPosition() != -1) {
               Object activity = itemHolder.owner.context.parentFragment;
               KeyEventHandler handler;
               // The instanceof test leaves handler null for any other parent object, so no call
               // is made.
               if (activity instanceof KeyEventHandler) {
                  handler = (KeyEventHandler)activity;
               } else {
                  handler = null;
               }
               if (handler != null) {
                  handler.onLongPress();
               }
            }

            return true;
         }
         case 1:
            ((ContextHolder)target).onLongClick(p1);
            return true;
         case 2:
            ((ViewHolder)target).onLongClick();
            return true;
         case 3:
            ((PageViewHolder)target).onLongClick(p1);
            return true;
         case 4:
            RecordingsFragment.onItemMenuClick((RecordingsFragment)target, p1);
            return true;
         case 5:
            ((TrackHolder)target).onLongClick(p1);
            return true;
         case 6: {
            VodItemViewHolder vodItemViewHolder = (VodItemViewHolder)target;
            SearchFragment searchFragment = vodItemViewHolder.presenter.listener;
            // The work runs in a launched SuspendLambdaTask, so true is returned before it finishes.
            CoroutineLauncher.launch(FeatureFlags.scopeFor(searchFragment), null, 0, new SuspendLambdaTask(vodItemViewHolder, searchFragment, p1, null, 28), 3);
            return true;
         }
         case 7: {
            CardViewHolder cardViewHolder = (CardViewHolder)target;
            int position = cardViewHolder.getPosition();
            // The position indexes adapter.items, so -1 must be filtered out first; a null
            // playbackInfo likewise skips binding.
            if (position != -1) {
               EpisodeAdapter3 adapter = cardViewHolder.adapter;
               ChannelForTvGuide playbackHelper = adapter.playbackInfo;
               if (playbackHelper != null) {
                  SearchFragment.bindResults(adapter.host, p1, playbackHelper, (ContentItem)adapter.items.get(position));
               }
            }
            return true;
         }
         case 8:
            ((VodClickListener)target).onLongClick(p1);
            return true;
         case 9: {
            VodItemViewHolder2 vodItemViewHolder = (VodItemViewHolder2)target;
            SearchFragment searchFragment = vodItemViewHolder.dataSource.searchFragment;
            // Same pattern as case 6, but the fragment comes from the holder's dataSource and the
            // task is built with a different code.
            CoroutineLauncher.launch(FeatureFlags.scopeFor(searchFragment), null, 0, new SuspendLambdaTask(vodItemViewHolder, searchFragment, p1, null, 29), 3);
            return true;
         }
         // Reached for every name outside 0 to 9.
         default:
            ((ExpandableViewHolder)target).onLongClick();
            return true;
      }
   }
}
