package unnamed

/**
 * Where a catalog entry comes from. It loads the entry, under the key the screen gives, for the
 * screen that asked (LoadTaskLambda runs it in the screen's lifecycle scope).
 */
fun interface EntryOrigin {
    suspend fun load(entry: CatalogEntry, key: String, screen: BaseBrowseFragment)
}
