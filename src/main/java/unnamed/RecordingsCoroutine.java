/*
 * Suspend lambda that sorts or groups a captured list, with label selecting which body runs.
 * invoke asks create for a fresh instance with the same list and label, then runs invokeSuspend
 * once with the unit value. Every body returns its result directly without suspending. Labels 0,
 * 1, 3 and 4 sort by comparators built from settings limits, and label 2 groups channels by
 * playlist.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.LinkedHashMap;
import java.util.List;

// Each label value selects one of the merged coroutine bodies.
public final class RecordingsCoroutine extends BaseItem implements SuspendFunction2 {
   /**
    * Fixed per instance; create copies it into the new instance so the copy runs the same body.
    * Any value above 3 runs the default body, and create maps it to 4.
    */
   public final int label;
   public final List items;

   public RecordingsCoroutine(List items, Continuation completion, int label) {
      super(2, completion);
      this.label = label;
      this.items = items;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.label;
      List items = this.items;
      switch(kind) {
      case 0: {
         // Rethrows if the coroutine was resumed with a failure, before any sorting.
         ResultKt.throwOnFailure(result);
         // Read from the settings singleton on every run, so a changed limit applies to the next
         // call.
         int limit = AppSettings.instance.getSessionLimit();
         CountFilter filter = new CountFilter(limit, 0);
         return CollectionUtils.sortedWith(items, new KeySelector(9, filter));
      }
      case 1: {
         ResultKt.throwOnFailure(result);
         int limit = AppSettings.instance.getSessionLimit();
         CountFilter filter = new CountFilter(limit, 0);
         return CollectionUtils.sortedWith(items, new KeySelector(9, filter));
      }
      case 2: {
         ResultKt.throwOnFailure(result);
         int playlistsSorting = AppSettings.instance.getPlaylistsSorting();
         PairCombiner combiner = new PairCombiner(12);
         // Sorting first means each playlist's group below is filled in this sorted order.
         Iterable mapped = CollectionUtils.sortedWith(items, new KeySelector(18, combiner));
         // A LinkedHashMap keeps playlists in first-seen order. For example, channels from
         // playlists 5, 2, 5 give keys 5 then 2 before the final sort.
         LinkedHashMap map = new LinkedHashMap<>();
         // Group the channels by playlist id.
         for (Object element : mapped) {
            // Every element must be a ChannelForTvGuide; anything else throws ClassCastException.
            long playlistId = ((ChannelForTvGuide)element).playlistId;
            Long key = new Long(playlistId);
            Object group = map.get(key);
            if (group == null) {
               group = HashUtils.newListFor(map, key);
            }

            ((List)group).add(element);
         }

         PairLookupFunction mapper = new PairLookupFunction(map, playlistsSorting, 1);
         // The grouped map is then reordered using the playlists sorting setting read above.
         return MapUtils.toSortedMap(map, new KeySelector(19, mapper));
      }
      case 3: {
         ResultKt.throwOnFailure(result);
         int limit = AppSettings.instance.getItemLimit();
         CountFilter filter = new CountFilter(limit, 6);
         return CollectionUtils.sortedWith(items, new KeySelector(26, filter));
      }
      default: {
         ResultKt.throwOnFailure(result);
         int limit = AppSettings.instance.getItemLimit();
         CountFilter filter = new CountFilter(limit, 6);
         return CollectionUtils.sortedWith(items, new KeySelector(26, filter));
      }
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      int kind = this.label;
      UnitValue unit = UnitValue.INSTANCE;
      Continuation completion = (Continuation)continuation;
      switch(kind) {
      case 0:
         // Each branch runs on a new instance from create, not on this one.
         return ((RecordingsCoroutine)this.create(completion, scope)).invokeSuspend(unit);
      case 1:
         return ((RecordingsCoroutine)this.create(completion, scope)).invokeSuspend(unit);
      case 2:
         return ((RecordingsCoroutine)this.create(completion, scope)).invokeSuspend(unit);
      case 3:
         return ((RecordingsCoroutine)this.create(completion, scope)).invokeSuspend(unit);
      default:
         return ((RecordingsCoroutine)this.create(completion, scope)).invokeSuspend(unit);
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      // The value argument is not kept; only the list and the label carry over to the new
      // instance.
      switch(this.label) {
      case 0:
         return new RecordingsCoroutine(this.items, completion, 0);
      case 1:
         return new RecordingsCoroutine(this.items, completion, 1);
      case 2:
         return new RecordingsCoroutine(this.items, completion, 2);
      case 3:
         return new RecordingsCoroutine(this.items, completion, 3);
      default:
         return new RecordingsCoroutine(this.items, completion, 4);
      }
   }
}
