/*
 * Filters a fixed array of names against each emitted set and passes only non-empty results on to
 * completion.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.util.LinkedHashSet

class NameFilterCoroutine(
    val completion: FlowCollector<Any?>,
    val names: Array<String>,
    val label: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val elements = value as Set<*>
        // Mode 0 keeps names present in the set, any other mode keeps names matching one of its elements.
        val events = if (label == 0) {
            // LinkedHashSet keeps the array order of names and collapses duplicate names into one
            // entry.
            names.filterTo(LinkedHashSet()) { elements.contains(it) }
        } else {
            buildSet {
                for (name in names) {
                    for (element in elements) {
                        // A non-String element throws ClassCastException here, and matching
                        // ignores case, so "Tv" matches "tv".
                        if (name.equals(element as String, ignoreCase = true)) {
                            add(name)
                        }
                    }
                }
            }
        }.takeIf(Set<*>::isNotEmpty)

        // When nothing matched, completion receives no emission at all.
        events?.let { completion.emit(it) }

        return Unit
    }
}
