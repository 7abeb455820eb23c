package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The task BaseBrowseFragment.launchItemAction starts in the screen's lifecycle scope: the entry's
 * origin loads it under the key for the screen. kind is the caller's lambda index (20).
 */
class LoadTaskLambda(
    private val entry: CatalogEntry,
    private val key: String,
    private val origin: EntryOrigin,
    private val screen: BaseBrowseFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ScopeBlock() {

    override suspend fun run(scope: CoroutineScope): Any? {
        origin.load(entry, key, screen)
        return Unit
    }
}
