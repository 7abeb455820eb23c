/*
 * Passes load start, completion and cancellation events on to listeners held in a set backed by
 * WeakHashMap, so a listener no longer referenced elsewhere can be collected and drop out of the
 * set.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class WeakListenerSet implements LoadCallback {
   /**
    * Raw type: each element is cast to Listener on dispatch, so adding any other type fails with
    * ClassCastException at the next event.
    */
   public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

   @Override
   public final void onStarted() {
      Iterator iterator = CatchupUtils.toArrayList(this.listeners).iterator();

      while (iterator.hasNext()) {
         ((Listener)iterator.next()).onStarted();
      }
   }

   @Override
   public final void onCompleted() {
      Iterator iterator = CatchupUtils.toArrayList(this.listeners).iterator();

      while (iterator.hasNext()) {
         ((Listener)iterator.next()).onCompleted();
      }
   }

   @Override
   public final void onCancelled() {
      Iterator iterator = CatchupUtils.toArrayList(this.listeners).iterator();

      while (iterator.hasNext()) {
         ((Listener)iterator.next()).onCancelled();
      }
   }
}
