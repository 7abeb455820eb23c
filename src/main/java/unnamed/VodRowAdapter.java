/*
 * Feeds reminder items into a RecyclerView using two row layouts. getItemViewType picks one layout
 * by whether the item is a ProgramEvent. onCreateViewHolder inflates that layout, looks up its
 * required child views and wraps them in a binding and a holder. Both bind overloads pass the
 * item, its position and an optional ViewHolderEvent to the holder, and recycled holders are told
 * to recycle. How items are compared comes from the ObjectEquivalence given to the base class.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

import com.jkqyt.tivi.R;

import java.util.List;

public final class VodRowAdapter extends ListAdapterBase {
   /**
    * Fragment supplied at construction; each holder created below receives this adapter.
    */
   public final RemindersFragment listener;

   public VodRowAdapter(RemindersFragment listener) {
      super(new ObjectEquivalence(12));
      this.listener = listener;
   }

   /**
    * The layout resource id doubles as the view type, so onCreateViewHolder can compare against
    * layout ids and inflate the view type directly.
    */
   @Override
   public final int getItemViewType(int position) {
      if (this.getItem(position) instanceof ProgramEvent) {
         return R.layout.layout0087;
      }

      return R.layout.layout0086;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View binding = ViewUtilsKt.inflateView(parent, viewType, false);
      if (viewType == R.layout.layout0087) {
         // missingId is moved forward before each lookup, so a failed lookup reports the view that
         // was absent; for example, if the divider is found but id03eb is not, the message names
         // id03eb.
         int missingId = R.id.divider;
         View divider = ViewBindings.findChildViewById(binding, R.id.divider);
         if (divider != null) {
            missingId = R.id.id03eb;
            CustomTextView textView = (CustomTextView)ViewBindings.findChildViewById(binding, R.id.id03eb);
            if (textView != null) {
               LinearLayout layout = (LinearLayout)binding;
               ItemDividerBinding dividerBinding = new ItemDividerBinding(layout, divider, textView);
               return new ProgramTextUpdater(this, dividerBinding);
            }
         }

         // A layout without its required views is reported and yields null instead of a holder.
         Errors.info("Missing required view with ID: "
               .concat(binding.getResources().getResourceName(missingId)));
         return null;
      }
      if (viewType == R.layout.layout0086) {
         // Same pattern as above, across five required views; the holder is built only when every
         // lookup succeeds.
         int missingId = R.id.id01ab;
         View timeText = ViewBindings.findChildViewById(binding, R.id.id01ab);
         if (timeText != null) {
            missingId = R.id.id0224;
            CustomImageView backgroundImageView = (CustomImageView)ViewBindings.findChildViewById(binding, R.id.id0224);
            if (backgroundImageView != null) {
               missingId = R.id.id03db;
               CustomTextView subtitleTextView = (CustomTextView)ViewBindings.findChildViewById(binding, R.id.id03db);
               if (subtitleTextView != null) {
                  missingId = R.id.id040f;
                  CustomTextView textView = (CustomTextView)ViewBindings.findChildViewById(binding, R.id.id040f);
                  if (textView != null) {
                     missingId = R.id.id0411;
                     ForceLayoutTextView forceLayoutTextView = (ForceLayoutTextView)ViewBindings.findChildViewById(binding, R.id.id0411);
                     if (forceLayoutTextView != null) {
                        CustomConstraintLayout layout = (CustomConstraintLayout)binding;
                        ReminderCardBinding itemBinding = new ReminderCardBinding(layout, timeText, backgroundImageView, subtitleTextView, textView, forceLayoutTextView);
                        return new CardViewHolder2(this, itemBinding);
                     }
                  }
               }
            }
         }

         Errors.info("Missing required view with ID: "
               .concat(binding.getResources().getResourceName(missingId)));
         return null;
      }

      // Any view type other than the two layouts is logged and also yields null.
      Logger2.error(HashUtils.concatInt(viewType, "Unhandled viewType: "));
      return null;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ProgramViewHolder programHolder = (ProgramViewHolder)holder;
      ChildEvent event = (ChildEvent)this.getItem(position);
      // Pass the payload on only if it is a ViewHolderEvent
      ViewHolderEvent callback = null;
      // The overload without payloads runs the same extraction on an empty list, so both overloads
      // share one code path.
      Object extracted = CollectionUtils.extract(Lists.EMPTY);
      if (extracted instanceof ViewHolderEvent) {
         callback = (ViewHolderEvent) extracted;
      }

      programHolder.bind(event, position, callback);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
      ProgramViewHolder programHolder = (ProgramViewHolder)holder;
      ChildEvent event = (ChildEvent)this.getItem(position);
      // Pass the payload on only if it is a ViewHolderEvent
      ViewHolderEvent callback = null;
      Object extracted = CollectionUtils.extract(payloads);
      // Any result that is not a ViewHolderEvent, null included, leaves callback null, so the
      // holder is bound without one.
      if (extracted instanceof ViewHolderEvent) {
         callback = (ViewHolderEvent) extracted;
      }

      programHolder.bind(event, position, callback);
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      ProgramViewHolder programHolder = (ProgramViewHolder)holder;
      // Gives the holder a chance to release its state before the view is reused for another item.
      programHolder.recycle();
   }
}
