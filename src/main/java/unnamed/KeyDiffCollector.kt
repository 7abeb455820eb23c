/*
 * Diffs each incoming IntArray against the last one stored in the ResultHolder2 and emits a set of
 * the changed keys to the delegate. It relies on one shared state slot, so every emit both
 * compares against and then replaces the stored array.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Forwards the keys whose tracked values changed since the previously collected array.
class KeyDiffCollector(
    val state: ResultHolder2,
    val strict: Boolean,
    val delegate: FlowCollector<Any?>,
    val keys: Array<String>,
    val indexes: IntArray,
) : FlowCollector<Any?> {

    suspend fun diffAndNotify(current: IntArray) {
        val previous = state.value
        // On the first array there is nothing to diff, so only strict mode emits, passing all keys
        // through ByteLookup.toSet.
        if (previous == null) {
            if (strict) {
                val e = ByteLookup.toSet(keys)
                delegate.emit(e)
            }
        } else {
            val changed = mutableListOf<String>()
            for (i in keys.indices) {
                val key = keys[i]
                // Keys map to array slots through indexes; with indexes [0,2], previous [1,5,7]
                // and current [1,5,9], only the second key is added.
                val lastValue = (checkNotNull(state.value) as IntArray)[indexes[i]]
                val newValue = current[indexes[i]]
                if (lastValue != newValue) changed.add(key)
            }
            if (changed.isNotEmpty()) {
                val e = CollectionUtils.toSet(changed)
                delegate.emit(e)
            }
        }
        // Stored even when nothing was emitted, so the next call diffs against this array.
        state.value = current
    }

    override suspend fun emit(value: Any?) {
        diffAndNotify(value as IntArray)
    }
}
