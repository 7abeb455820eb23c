/*
 * Combines arrays of lists from several flows into one emitted result, and picks the first
 * non-default state from an array. The two list mergers split the non-null lists by whether their
 * first entry has id 0. They de-duplicate the other entries by id, keeping the first occurrence,
 * and pass both groups to CollectionUtils.merge. The emitted flag is false if any input list was
 * null. mergeFirstMatch emits DefaultState when every state is default or the array is empty.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal object SuspendMergeFunction {
    @JvmStatic
    suspend fun mergeCacheEntries(valueTransformer: FlowCollector<Any?>, values: Array<List<*>?>) {
        var hasAll = true
        val realEntries = mutableListOf<Any?>()
        val dynamicEntries = mutableListOf<Any?>()
        for (value in values) {
            if (value == null) {
                // A null slot marks the result incomplete but does not stop merging the lists that
                // are present.
                hasAll = false
            } else {
                val first = CollectionUtils.first(value)
                // Lists whose first entry has id 0 are taken as they are; the rest are de-duplicated by id
                if ((first as CacheEntry?)?.id == 0L) {
                    dynamicEntries.addAll(value)
                } else {
                    realEntries.addAll(value)
                }
            }
        }
        val seen = HashSet<Long>()
        val unique = mutableListOf<Any?>()
        for (item in realEntries) {
            val id = (item as CacheEntry).id
            // HashSet.add returns false for a repeat, so with ids 5, 7, 5 only the first 5 and the
            // 7 are kept.
            if (seen.add(id)) {
                unique.add(item)
            }
        }
        valueTransformer.emit(
            ChannelResult(
                CollectionUtils.merge(unique, dynamicEntries),
                hasAll
            )
        )
    }

    @JvmStatic
    suspend fun mergeSeries(valueTransformer: FlowCollector<Any?>, values: Array<List<*>?>) {
        var hasAll = true
        val realSeries = mutableListOf<Any?>()
        val dynamicSeries = mutableListOf<Any?>()
        for (value in values) {
            if (value == null) {
                hasAll = false
            } else {
                val first = CollectionUtils.first(value)
                // Lists whose first entry has id 0 are taken as they are; the rest are de-duplicated by id
                if ((first as SeriesForList?)?.id == 0L) {
                    dynamicSeries.addAll(value)
                } else {
                    realSeries.addAll(value)
                }
            }
        }
        val seen = HashSet<Long>()
        val unique = mutableListOf<Any?>()
        for (item in realSeries) {
            val id = (item as SeriesForList).id
            // Same first-wins de-duplication as mergeCacheEntries, here on SeriesForList ids.
            if (seen.add(id)) {
                unique.add(item)
            }
        }
        valueTransformer.emit(
            SearchResult(
                CollectionUtils.merge(unique, dynamicSeries),
                hasAll
            )
        )
    }

    @JvmStatic
    suspend fun mergeFirstMatch(valueTransformer: FlowCollector<Any?>, values: Array<State>) {
        var selected: State? = null
        val length = values.size
        for (i in 0 until length) {
            val value = values[i]
            // Compared with equals; the loop stops at the first match, so later non-default states
            // are dropped.
            if (value != DefaultState) {
                selected = value
                break
            }
        }
        valueTransformer.emit(selected ?: DefaultState)
    }
}
