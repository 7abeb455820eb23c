package unnamed

/** The library's CoroutineScope under the other names that callers use (as TaskScope). */
typealias UiScope = kotlinx.coroutines.CoroutineScope
typealias WorkScope = kotlinx.coroutines.CoroutineScope
typealias CoroutineScopeAlt = kotlinx.coroutines.CoroutineScope
typealias CoroutineScopeRef = kotlinx.coroutines.CoroutineScope
