package unnamed

import java.util.LinkedHashSet

class NameFilterCoroutine(
    val completion: ValueTransformer,
    val names: Array<String>,
    val label: Int,
) : ValueTransformer {

    override fun apply(value: Any?, emitter: Emitter?): Any? = applyWithEmitter(emitter) { apply(value!!) }

    /** Its own JVM name, so Java callers with a continuation that is an Emitter too see one apply. */
    @JvmName("applySuspending")
    suspend fun apply(value: Any): Any {
        val elements = value as Set<*>
        // Mode 0 keeps names present in the set, any other mode keeps names matching one of its elements.
        val events = if (label == 0) {
            names.filterTo(LinkedHashSet()) { elements.contains(it) }
        } else {
            // A set, so a name matching several elements is added only once.
            buildSet {
                for (name in names) {
                    for (element in elements) {
                        if (name.equals(element as String, ignoreCase = true)) {
                            add(name)
                        }
                    }
                }
            }
        }.takeIf(Set<*>::isNotEmpty)

        // The completion runs only when at least one name was kept; an empty result skips it.
        events?.let { completion.apply(it) }

        return Unit
    }
}
