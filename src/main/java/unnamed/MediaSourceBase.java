/*
 * Base for a media source shared by several callers. prepareSource binds the source to the first
 * caller's Looper and starts preparation. A later caller is enabled and receives the current
 * source info at once if it exists. releaseSource tears down all shared state once the last caller
 * leaves. onEnabled and onDisabled fire only when the enabled set changes between empty and
 * non-empty. Subclasses supply prepareSourceInternal and releaseSourceInternal and push new info
 * through refreshSourceInfo, which reaches every prepared caller.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaSourceBase implements MediaSourceDelegate {
   /**
    * Callers that have prepared and not yet released, in prepare order; being a list, it can hold
    * the same caller twice, and each release removes one entry.
    */
   public final ArrayList mediaSourceCallers = new ArrayList<>(1);
   /**
    * Callers currently enabled; being a set, enabling the same caller twice counts once.
    */
   public final HashSet enabledCallers = new HashSet<>(1);
   public final EventDispatcher drmEventDispatcher = new EventDispatcher(new CopyOnWriteArrayList(), 0, (DrmEventDispatcher)null);
   public final DrmEventListener mediaEventDispatcher = new DrmEventListener(new CopyOnWriteArrayList<>(), 0, null);
   /**
    * Null until the first prepareSource and again after the last release; every prepare must come
    * from this Looper.
    */
   public Looper playbackLooper;
   public SourceListener timeline;
   public Timeline2 sourceInfo;

   public final EventDispatcher withDrmEventDispatcher(DrmEventDispatcher dispatcher) {
      return new EventDispatcher((CopyOnWriteArrayList)this.drmEventDispatcher.listeners, 0, dispatcher);
   }

   @Override
   public final void addEventListener(Handler handler, ViewHost owner) {
      // getClass() acts as a null check, so a null handler throws NullPointerException before
      // anything is added.
      handler.getClass();
      CopyOnWriteArrayList listeners = this.mediaEventDispatcher.listeners;
      HandlerHolder holder = new HandlerHolder();
      holder.handler = handler;
      holder.owner = owner;
      listeners.add(holder);
   }

   @Override
   public final void removeEventListener(ViewHost owner) {
      CopyOnWriteArrayList listeners = this.mediaEventDispatcher.listeners;
      // Iterating a CopyOnWriteArrayList walks a snapshot, so removing inside the loop is allowed
      // and every entry with this owner goes, not just the first.
      for (HandlerHolder holder : (CopyOnWriteArrayList<HandlerHolder>)listeners) {
         if (holder.owner == owner) {
            listeners.remove(holder);
         }
      }

   }

   @Override
   public Timeline2 getInitialTimeline() {
      return null;
   }

   @Override
   public boolean isSingleWindow() {
      return true;
   }

   @Override
   public final void enableSource(ResultCallback6 caller) {
      // Null check: enabling before any prepareSource throws NullPointerException.
      this.playbackLooper.getClass();
      boolean wasEmpty = this.enabledCallers.isEmpty();
      this.enabledCallers.add(caller);
      // onEnabled runs only for the first enabled caller; enabling A and then B calls it once.
      if (wasEmpty) {
         this.onEnabled();
      }

   }

   @Override
   public final void disableSource(ResultCallback6 caller) {
      boolean wasEmpty = this.enabledCallers.isEmpty();
      this.enabledCallers.remove(caller);
      // onDisabled fires only when the removal empties a non-empty set; removing from an already
      // empty set does nothing.
      if (!wasEmpty && this.enabledCallers.isEmpty()) {
         this.onDisabled();
      }

   }

   @Override
   public final void prepareSource(ResultCallback6 caller, MediaTransfer transfer, SourceListener listener) {
      Looper looper = Looper.myLooper();
      Looper currentLooper = this.playbackLooper;
      MediaChecks.checkStateValid(currentLooper == null || currentLooper == looper);
      this.timeline = listener;
      Timeline2 currentInfo = this.sourceInfo;
      this.mediaSourceCallers.add(caller);
      // First caller: records the Looper and starts the subclass preparation. The caller is added
      // to enabledCallers directly, so onEnabled is not called on this path.
      if (this.playbackLooper == null) {
         this.playbackLooper = looper;
         this.enabledCallers.add(caller);
         this.prepareSourceInternal(transfer);
         return;
      }

      // If no info has arrived yet, a later caller is neither enabled nor notified here and
      // instead waits for refreshSourceInfo.
      if (currentInfo != null) {
         this.enableSource(caller);
         caller.onResult(this, currentInfo);
      }

   }

   public abstract void prepareSourceInternal(MediaTransfer transfer);

   @Override
   public final void addDrmEventListener(Handler handler, DrmListener listener) {
      handler.getClass();
      CopyOnWriteArrayList listeners = (CopyOnWriteArrayList)this.drmEventDispatcher.listeners;
      DrmListenerEntry entry = new DrmListenerEntry();
      entry.handler = handler;
      entry.listener = listener;
      listeners.add(entry);
   }

   @Override
   public final void removeDrmEventListener(DrmListener listener) {
      CopyOnWriteArrayList listeners = (CopyOnWriteArrayList)this.drmEventDispatcher.listeners;
      for (DrmListenerEntry entry : (CopyOnWriteArrayList<DrmListenerEntry>)listeners) {
         if (entry.listener == listener) {
            listeners.remove(entry);
         }
      }

   }

   public void onEnabled() {
   }

   public void onDisabled() {
   }

   @Override
   public final void releaseSource(ResultCallback6 caller) {
      this.mediaSourceCallers.remove(caller);
      // Last caller gone: all shared state is cleared and the subclass releases, and onDisabled is
      // not called on this path.
      if (this.mediaSourceCallers.isEmpty()) {
         this.playbackLooper = null;
         this.sourceInfo = null;
         this.timeline = null;
         this.enabledCallers.clear();
         this.releaseSourceInternal();
      } else {
         // Other callers remain, so only this caller is disabled.
         this.disableSource(caller);
      }

   }

   public abstract void releaseSourceInternal();

   public final void refreshSourceInfo(Timeline2 info) {
      this.sourceInfo = info;
      ArrayList callers = this.mediaSourceCallers;
      int size = callers.size();
      // Every prepared caller gets the new info in prepare order, whether or not it is enabled.
      for (int i = 0; i < size; i++) {
         ((ResultCallback6)callers.get(i)).onResult(this, info);
      }

   }
}
