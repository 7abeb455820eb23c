/*
 * Two-argument comparison function whose behavior is chosen by id. Ids 0 and 2 delegate to
 * GroupSorter.compare and id 1 to NativeBridge.compareMovieCategories, each with the two stored
 * GroupsSorting values and the two items. Any other id compares source ids, using the two stored
 * maps for portal flags and stored positions. The result is returned boxed as an Object.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;
import java.util.LinkedHashMap;

public final class SortKeyComparator implements Function2 {

   /**
    * The two Serializable values are read as a GroupsSorting pair for ids 0 to 2, and otherwise as
    * a sources map and a positions map.
    */
   public SortKeyComparator(Serializable sortingItem, Serializable sorting, int id) {
      this.id = id;
      this.sortingItem = sortingItem;
      this.sorting = sorting;
   }

   public final int id;
   public final Serializable sortingItem;
   public final Serializable sorting;

   @Override
   public final Object invoke(Object b, Object c) {
      switch (this.id) {
         case 0: {
            GroupsSorting order = (GroupsSorting)this.sortingItem;
            GroupsSorting sorting = (GroupsSorting)this.sorting;
            ChannelGroupRow2 first = (ChannelGroupRow2)b;
            ChannelGroupRow2 second = (ChannelGroupRow2)c;
            long firstId = first.id != null ? first.id.longValue() : 0L;
            long secondId = second.id != null ? second.id.longValue() : 0L;
            return GroupSorter.compare(order, sorting, first, second);
         }
         case 1: {
            return NativeBridge.compareMovieCategories(
               (GroupsSorting)this.sortingItem,
               (GroupsSorting)this.sorting,
               (MovieCategory2)b,
               (MovieCategory2)c
            );
         }
         case 2: {
            return GroupSorter.compare(
               (GroupsSorting)this.sortingItem,
               (GroupsSorting)this.sorting,
               (GroupItem)b,
               (GroupItem)c
            );
         }
         default: {
            // The configured default source sorts first, then non-portal sources, then by stored order and key
            LinkedHashMap sources = (LinkedHashMap)this.sortingItem;
            // Maps a source key to its stored position; keys missing from it count as
            // Integer.MAX_VALUE below.
            LinkedHashMap positions = (LinkedHashMap)this.sorting;
            Long firstKey = (Long)b;
            Long secondKey = (Long)c;
            long first;
            // A null key is treated as 0 for the source lookup and the default-source check, but
            // the position lookups below use the boxed key, so there it is looked up as null.
            if (firstKey != null) {
               first = firstKey.longValue();
            } else {
               first = 0L;
            }

            long second = 0L;
            if (secondKey != null) {
               second = secondKey.longValue();
            }

            TvgSource firstSource = (TvgSource)sources.get(first);
            // Starts at 1, which stands when the second key is the default source, or when only
            // the first source is a portal.
            int result = 1;
            int firstIsPortal;
            if (firstSource != null && firstSource.isStalkerPortal()) {
               firstIsPortal = 1;
            } else {
               firstIsPortal = 0;
            }

            int secondIsPortal = 0;
            TvgSource secondSource = (TvgSource)sources.get(second);
            if (secondSource != null && secondSource.isStalkerPortal()) {
               secondIsPortal = 1;
            }

            AppSettings settings = AppSettings.DEFAULT;
            // The first key wins whenever it is the default source, even if the second key is too:
            // with default id 3, comparing 3 with 3 gives -1.
            if (first != settings.getDefaultTvgSourceId()) {
               if (second != settings.getDefaultTvgSourceId()) {
                  // Sources of the same kind are ordered by position, with a missing position
                  // counted as Integer.MAX_VALUE; equal positions, such as two missing ones, fall
                  // back to comparing the keys.
                  if (firstIsPortal == secondIsPortal) {
                     Integer firstPosition = (Integer)positions.get(firstKey);
                     int secondOrder = Integer.MAX_VALUE;
                     int firstOrder;
                     if (firstPosition != null) {
                        firstOrder = firstPosition;
                     } else {
                        firstOrder = Integer.MAX_VALUE;
                     }

                     Integer secondPosition = (Integer)positions.get(secondKey);
                     if (secondPosition != null) {
                        secondOrder = secondPosition;
                     }

                     result = firstOrder != secondOrder ? NativeBridge.compare(firstOrder, secondOrder)
                           : NativeBridge.compareKeys(first, second);
                  } else if (firstIsPortal == 0) {
                     result = -1;
                  }
               }
            } else {
               result = -1;
            }

            return result;
         }
      }
   }
}
