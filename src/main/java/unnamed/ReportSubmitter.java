/*
 * Turns the active rollout assignments into rollout records. When the store's cache reports a
 * change, it drains the cache and hands that list to the store's task queue as a write task.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ReportSubmitter {
   public final Store store;

   public ReportSubmitter(Store store) {
      this.store = store;
   }

   public final void submit(RolloutsState2 activeRolloutsState) {
      Store store = this.store;
      HashSet assignments = activeRolloutsState.assignments;
      ArrayList rolloutAssignments = new ArrayList(ArrayUtils.initialCapacity(assignments, 10));

      for (AssignmentEntry entry : (HashSet<AssignmentEntry>) assignments) {
         Assignment image = (Assignment) entry;
         String rolloutId = image.rolloutId;
         String parameterKey = image.parameterKey;
         String rawValue = image.parameterValue;
         String variantId = image.variantId;
         long templateVersion = image.templateVersion;
         TypedWrapper converters = ConverterRegistry.converters;
         // Parameter values are capped at 256 characters
         String parameterValue = rawValue.length() > 256 ? rawValue.substring(0, 256) : rawValue;
         rolloutAssignments.add(new RolloutAssignment(templateVersion, rolloutId, parameterKey, parameterValue, variantId));
      }

      Cache cache = (Cache) store.cache;
      // Holding the lock across update and drain stops another thread from changing the cache
      // between them, so the queued list matches this update.
      synchronized (cache) {
         if (((Cache) store.cache).update(rolloutAssignments)) {
            List assignmentList = ((Cache) store.cache).drain();
            ((TaskQueue) ((WorkerHolder) store.context).queue).enqueue(new WriteTask(store, 21, assignmentList));
         }
      }

      Log.isLoggable("FirebaseCrashlytics", 3);
   }
}
