package unnamed;

import android.content.Context;

import ar.zalvilin.core.domain.BillingManager;

/**
 * Ties the billing manager to its listener through two BillingCallbacks (built with true and
 * false). The shrinker had merged it into PlaylistCache with the audio sink builder, so its
 * fields keep the merged names: source is the context, playlist the billing manager, intIndex
 * the listener, longIndex and stringIndex the two callbacks.
 */
public final class BillingConnection {
   public final Object source;
   public Object playlist;
   public Object cache;
   public Object intIndex;
   public Object longIndex;
   public Object stringIndex;
   public boolean initialized;

   public BillingConnection(Context context, BillingManager billingManager, BillingListener listener) {
      int position = ImmutableHashSet.POSITION;
      this.cache = ImmutableObjectSet.EMPTY;
      this.source = context;
      this.playlist = billingManager;
      this.intIndex = listener;
      this.longIndex = new BillingCallback(this, true);
      this.stringIndex = new BillingCallback(this, false);
   }
}
