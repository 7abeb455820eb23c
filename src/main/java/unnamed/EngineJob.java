/*
 * Coordinates one decode job and the callbacks waiting for its result. start hands the DecodeJob
 * to an executor chosen by its stage, and the job reports back through notifyResourceReady or
 * notifyFailed, which mark the job done, tell the listener and post each registered callback to
 * its own executor. pendingCallbacks counts deliveries still outstanding: acquire raises it and
 * release lowers it, and when it reaches zero the job resets and the shared EngineResource is
 * released. Callbacks added after completion are delivered at once, and removing the last callback
 * cancels the job. reset clears all state and hands the instance to the recycler, so key and
 * decodeJob must be set again before reuse.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class EngineJob implements StateVerifierProvider {
   public static final Converters defaultFactory = new Converters(21);
   public final CallbackList callbacks;
   public final EngineJobListener listener;
   /**
    * Volatile because cancel reads it through isDone without holding this job's lock.
    */
   public volatile boolean isCancelled;
   public final EngineJobListener animationExecutor;
   /**
    * Outstanding deliveries plus one held by whichever notify method is running; release resets
    * the job when it drops to zero.
    */
   public final AtomicInteger pendingCallbacks;
   public Key key;
   public final RecyclePool jobRecycler;
   public EngineResource engineResource;
   public boolean hasFailed;
   public final Converters engineResourceFactory;
   public DecodeJob decodeJob;
   public final JobExecutor diskCacheExecutor;
   public final JobExecutor sourceUnlimitedExecutor;
   public boolean isCacheable;
   public int generation;
   public DecodeResult resource;
   public boolean hasResource;
   public GlideException exception;
   public final StateVerifier stateVerifier;
   public final JobExecutor sourceExecutor;
   public boolean useUnlimitedSourceExecutor;

   // The third executor is accepted but not kept.
   public EngineJob(
           final JobExecutor diskCacheExecutor,
           final JobExecutor sourceExecutor,
           final JobExecutor unusedExecutor,
           final JobExecutor sourceUnlimitedExecutor,
           final EngineJobListener listener,
           final EngineJobListener animationExecutor,
           final JobRecyclePool jobRecycler
   ) {
      this.diskCacheExecutor = diskCacheExecutor;
      this.sourceExecutor = sourceExecutor;
      this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
      this.listener = listener;
      this.animationExecutor = animationExecutor;
      this.jobRecycler = jobRecycler;
      this.callbacks = new CallbackList(new ArrayList(2));
      this.stateVerifier = new StateVerifier();
      this.pendingCallbacks = new AtomicInteger();
      this.engineResourceFactory = EngineJob.defaultFactory;
   }

   /**
    * Done means failed, holding a resource, or cancelled; acquire and release both require it.
    */
   public final boolean isDone() {
      return this.hasFailed || this.hasResource || this.isCancelled;
   }

   /**
    * If the job has already completed, the new callback is counted with acquire(1) and its
    * delivery is posted straight to the given executor. A pending job only stores the callback,
    * and checkArgument is passed false when the job is cancelled.
    */
   public final synchronized void addCallback(final Surface2 cb, final Executor executor) {
      this.stateVerifier.verify();
      this.callbacks.list.add(new CallbackAndExecutor(cb, executor));
      if (this.hasResource) {
         this.acquire(1);
         executor.execute(new DelayedRunnable2(11, this, cb, false));
      } else if (this.hasFailed) {
         this.acquire(1);
         executor.execute(new FailureRunnable(10, this, cb, false));
      } else {
         GeneralUtils.checkArgument("Cannot add callbacks to a cancelled EngineJob", !this.isCancelled);
      }
   }

   /**
    * Only the step from zero calls engineResource.acquire, so any number of deliveries share one
    * acquire. Example: from 0, acquire(3) sees 0 and acquires the resource; a later acquire(1)
    * sees 3 and does nothing. After a failure engineResource is null and nothing is acquired.
    */
   public final synchronized void acquire(final int i) {
      GeneralUtils.checkArgument("Not yet complete!", this.isDone());
      if (this.pendingCallbacks.getAndAdd(i) == 0) {
         final EngineResource engineResource = this.engineResource;
         if (engineResource != null) {
            engineResource.acquire();
         }
      }
   }

   /**
    * Needs decodeJob to be set by start, and does nothing once the job is done. It locks the
    * listener rather than this job.
    */
   public final void cancel() {
      if (this.isDone()) {
         return;
      }
      this.isCancelled = true;
      final DecodeJob job = this.decodeJob;
      job.cancelled = true;
      final DataFetcher currentFetcher = job.currentFetcher;
      if (currentFetcher != null) {
         currentFetcher.cancel();
      }
      final EngineJobListener listener = this.listener;
      final Key key = this.key;
      synchronized (listener) {
         final HashMap importJobs = listener.importJobs.importJobs;
         // The key is removed only while the map still points at this instance, so another job
         // stored under the same key is left alone.
         if (this == importJobs.get(key)) {
            importJobs.remove(key);
         }
      }
   }

   /**
    * Once the list is empty the job is cancelled, which is a no-op if it is done. A completed job
    * with no outstanding deliveries is reset at once.
    */
   public final synchronized void removeCallback(final Surface2 cb) {
      this.stateVerifier.verify();
      this.callbacks.list.remove(new CallbackAndExecutor(cb, DisplayUtils.uiExecutor4));
      if (this.callbacks.list.isEmpty()) {
         this.cancel();
         if ((this.hasResource || this.hasFailed) && this.pendingCallbacks.get() == 0) {
            this.reset();
         }
      }
   }

   /**
    * Lowers the count under the lock; at zero it captures the resource before reset clears the
    * field.
    */
   public final void release() {
      EngineResource engineResource;
      synchronized (this) {
         this.stateVerifier.verify();
         GeneralUtils.checkArgument("Not yet complete!", this.isDone());
         final int decrementAndGet = this.pendingCallbacks.decrementAndGet();
         GeneralUtils.checkArgument("Can't decrement below 0", decrementAndGet >= 0);
         if (decrementAndGet == 0) {
            engineResource = this.engineResource;
            this.reset();
         } else {
            engineResource = null;
         }
      }
      // Runs after the synchronized block, so the resource is released without holding this job's
      // lock.
      if (engineResource != null) {
         engineResource.release();
      }
   }

   /**
    * Requires a non-null key, so a second reset without a new key throws IllegalArgumentException.
    * decodeJob must also be set, because it is reset before being cleared.
    */
   public final synchronized void reset() {
      if (this.key == null) {
         throw new IllegalArgumentException();
      }
      this.callbacks.list.clear();
      this.key = null;
      this.engineResource = null;
      this.resource = null;
      this.hasFailed = false;
      this.isCancelled = false;
      this.hasResource = false;
      this.decodeJob.reset();
      this.decodeJob = null;
      this.exception = null;
      this.generation = 0;
      this.jobRecycler.recycle(this);
   }

   @Override
   public final StateVerifier getStateVerifier() {
      return this.stateVerifier;
   }

   /**
    * A cancelled job is reset without notifying anyone. It throws if there are no callbacks or if
    * it has already failed.
    */
   public final void notifyFailed() {
      Key key;
      ArrayList<CallbackAndExecutor> list;
      synchronized (this) {
         this.stateVerifier.verify();
         if (this.isCancelled) {
            this.reset();
            return;
         }
         if (this.callbacks.list.isEmpty()) {
            throw new IllegalStateException("Received an exception without any callbacks to notify");
         }
         if (this.hasFailed) {
            throw new IllegalStateException("Already failed once");
         }
         this.hasFailed = true;
         key = this.key;
         final CallbackList callbacks = this.callbacks;
         // Copied under the lock so callbacks added or removed later do not change this round of
         // deliveries.
         list = new ArrayList<>(callbacks.list);
         // One count per callback plus one for this method, dropped by the release at the end.
         // Example: 2 callbacks take acquire(3), and the final release leaves 2 for the
         // deliveries.
         this.acquire(list.size() + 1);
      }
      // The listener receives a null resource for a failure.
      this.listener.onEngineJobComplete(this, key, null);
      for (final CallbackAndExecutor next : list) {
         next.executor.execute(new FailureRunnable(10, this, next.callback, false));
      }
      this.release();
   }

   /**
    * Mirrors notifyFailed, except that a cancelled job recycles its decoded resource first, and a
    * successful one wraps the result in an EngineResource for the listener and the callbacks.
    */
   public final void notifyResourceReady() {
      ArrayList<CallbackAndExecutor> list;
      Key completedKey;
      EngineResource engineResource;
      synchronized (this) {
         this.stateVerifier.verify();
         if (this.isCancelled) {
            this.resource.recycle();
            this.reset();
            return;
         }
         if (this.callbacks.list.isEmpty()) {
            throw new IllegalStateException("Received a resource without any callbacks to notify");
         }
         if (this.hasResource) {
            throw new IllegalStateException("Already have resource");
         }
         final DecodeResult resource = this.resource;
         final boolean isCacheable = this.isCacheable;
         final Key key = this.key;
         final EngineJobListener animationExecutor = this.animationExecutor;
         this.engineResource = new EngineResource(resource, isCacheable, true, key, animationExecutor);
         this.hasResource = true;
         final CallbackList callbacks = this.callbacks;
         list = new ArrayList<>(callbacks.list);
         this.acquire(list.size() + 1);
         completedKey = this.key;
         engineResource = this.engineResource;
      }
      this.listener.onEngineJobComplete(this, completedKey, engineResource);
      for (final CallbackAndExecutor callbackAndExecutor : list) {
         callbackAndExecutor.executor.execute(new DelayedRunnable2(11, this, callbackAndExecutor.callback, false));
      }
      this.release();
   }

   public final synchronized void start(final DecodeJob decodeJob) {
      this.decodeJob = decodeJob;
      JobExecutor sourceExecutor;
      // Stages 2 and 3 run on the disk cache executor. Any other stage goes to the source
      // executor, or to the unlimited one when useUnlimitedSourceExecutor is set.
      final int stage = decodeJob.getStage(1);
      if (stage != 2 && stage != 3) {
         if (this.useUnlimitedSourceExecutor) {
            sourceExecutor = this.sourceUnlimitedExecutor;
         } else {
            sourceExecutor = this.sourceExecutor;
         }
      } else {
         sourceExecutor = this.diskCacheExecutor;
      }
      sourceExecutor.execute(decodeJob);
   }
}
