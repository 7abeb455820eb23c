package unnamed

import androidx.collection.MutableIntIntMap
import androidx.collection.MutableLongIntMap

/** The syncers' base (PlaylistSyncer, PlaylistSync, SeriesSyncer) and the helpers they share. */
open class Machine {

    companion object {
        /**
         * Starts the app anew after a change that only a fresh process picks up (a restored
         * backup, a cleared history): the launcher activity in a new task, then this process ends.
         */
        @JvmStatic
        fun restart() {
            val context = AppContext.getAppContext()
            // The TV launcher's entry first, the phone launcher's if there is none.
            val launch = context.packageManager.getLeanbackLaunchIntentForPackage(context.packageName)
                ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (launch?.component != null) {
                context.startActivity(android.content.Intent.makeRestartActivityTask(launch.component))
            }
            Runtime.getRuntime().exit(0)
        }

        /**
         * The next position in the stream's category: categories not in the map count under key 0.
         * Each key hands out its stored value and moves it on by one.
         */
        @JvmStatic
        fun nextPosition(positions: MutableIntIntMap, categoryId: String?): Int {
            val id = categoryId?.toIntOrNull()
            val key = if (id != null && positions.containsKey(id)) id else 0
            val position = positions[key]
            positions[key] = position + 1
            return position
        }

        /** As above, for category ids that are longs (live categories). */
        @JvmStatic
        fun nextPosition(positions: MutableLongIntMap, categoryId: String?): Int {
            val id = categoryId?.toLongOrNull()
            val key = if (id != null && positions.containsKey(id)) id else 0L
            val position = positions[key]
            positions[key] = position + 1
            return position
        }

        /**
         * Hands each genre of a portal's movie categories to block with its category's id; with
         * skipEmpty set, the genres that hold no movies are left out.
         */
        @JvmStatic
        suspend fun forEachGroup(
            sources: List<PortalVodCategory>,
            skipEmpty: Boolean?,
            block: suspend (Long, PortalVodGroup) -> Unit,
        ) {
            for (source in sources) {
                for (group in source.groups) {
                    if (skipEmpty == true && group.entries.isEmpty()) continue
                    block(source.id, group)
                }
            }
        }

        /**
         * Finishes a filtered removal on a list that refuses set (FilteredSet.clear): the
         * matching elements after position to are removed from the end, then the places from
         * from up to to, whose elements were already moved down or dropped.
         */
        @JvmStatic
        fun removeFallback(list: MutableList<Any?>, predicate: ObjectPredicate, from: Int, to: Int) {
            for (i in list.size - 1 downTo to + 1) {
                if (predicate.apply(list[i])) list.removeAt(i)
            }
            for (i in to - 1 downTo from) {
                list.removeAt(i)
            }
        }
    }
}
