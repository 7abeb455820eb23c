/*
 * Filters a batch of VOD items against group filters and records each match together with the row
 * it matched. The accumulated matches are cached per category and emitted as SeriesForList rows.
 * matched and matchMap come from the caller and are only appended to, so each emit carries every
 * match gathered so far.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import ar.zalvilin.core.data.network.stalker.VodItem

class VodFilterCoroutine(
    private val matched: ArrayList<VodItem>,
    private val repository: FlowCollector<Any?>,
    private val categoryId: Long,
    private val categoryName: String?,
    private val filters: List<GroupFilter>,
    private val matchMap: HashMap<Any?, SeriesCategoryRow>,
    private val filter: SeriesCategoryRow,
    private val title: String) {
        suspend fun run(list: List<VodItem>) {
            // An empty batch emits Lists.empty only when nothing has matched yet; otherwise
            // nothing is emitted.
            if (list.isNotEmpty()) {
                for (item in list) {
                    if (item.isSearchable){
                        // An item counts only if it is searchable and GroupSorter returns a row
                        // whose isMatch holds; that row is kept under the item's id.
                        GroupSorter.match(item, filters)?.takeIf(SeriesCategoryRow::isMatch)?.let { row ->
                            matched.add(item)
                            matchMap.put(item.id, row)
                        }
                    }
                }

                SeriesRepository.inFlight.put(categoryId, ArgPair(categoryName, matched))
                // Category name and position come from filter for every row; only the row id is
                // looked up per item in matchMap.
                repository.emit(matched.mapTo(ArrayList(matched.capacityFor(10))){
                    SeriesForList(0L, categoryId, filter.name, filter.position, matchMap[it.id]?.id, null, it.timestamp,
                        title, it.description ?: "", null, it.displayName(categoryName), it.rating.parse(), it.ratingCount,
                        null, null, null)
                })
            } else if (matched.isEmpty()) {
                repository.emit(Lists.empty)
            }
        }
}
