package unnamed

/** The scope a coroutine block runs in: the library's CoroutineScope under the callers' name. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
