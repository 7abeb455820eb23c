/*
 * Bridges an androidx lifecycle to a set of LoadCallback objects. It registers itself on the given
 * lifecycle, and on ON_START, ON_STOP and ON_DESTROY it calls onCancelled, onCompleted and
 * onStarted, respectively, on each registered callback. Callbacks are added through onDetached and
 * removed through onAttached.
 */
package unnamed;

import androidx.lifecycle.OnLifecycleEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleDispatcher implements Listener3, LifecycleObserver {
   public final HashSet observers = new HashSet<>();
   public final LifecycleObject lifecycle;

   public LifecycleDispatcher(LifecycleObject lifecycle) {
      this.lifecycle = lifecycle;
      lifecycle.addObserver(this);
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public void onDestroy(ValueSupplier3 owner) {
      Iterator iterator = CatchupUtils.snapshotOf(this.observers).iterator();

      while (iterator.hasNext()) {
         ((LoadCallback) iterator.next()).onStarted();
      }

      // After notifying callbacks, it unregisters from the object returned by owner.getValue(), so
      // no further lifecycle events reach this dispatcher.
      owner.getValue().removeObserver(this);
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   public void onStart(ValueSupplier3 owner) {
      Iterator iterator = CatchupUtils.snapshotOf(this.observers).iterator();

      while (iterator.hasNext()) {
         ((LoadCallback) iterator.next()).onCancelled();
      }
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
   public void onStop(ValueSupplier3 owner) {
      Iterator iterator = CatchupUtils.snapshotOf(this.observers).iterator();

      while (iterator.hasNext()) {
         ((LoadCallback) iterator.next()).onCompleted();
      }
   }

   @Override
   public final void onAttached(LoadCallback callback) {
      this.observers.remove(callback);
   }

   @Override
   public final void onDetached(LoadCallback callback) {
      this.observers.add(callback);
      // Replays the current state to the new callback: DESTROYED gives onStarted, STARTED or
      // RESUMED gives onCancelled, and any earlier state gives onCompleted, matching the event
      // handlers.
      Lifecycle.State state = this.lifecycle.state;
      if (state == Lifecycle.State.DESTROYED) {
         callback.onStarted();
      } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
         callback.onCancelled();
      } else {
         callback.onCompleted();
      }
   }
}
