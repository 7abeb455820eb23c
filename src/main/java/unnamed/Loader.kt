package unnamed

import kotlin.coroutines.Continuation

/** Something loaded by a suspend call (MultiStateCoroutine case 6 returns what it loads). */
interface Loader {
    fun load(completion: Continuation<Any?>): Any?
}
