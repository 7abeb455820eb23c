package unnamed

import androidx.datastore.core.DataMigration

/**
 * The data store's migration step (forEachSuspendingList in DataUpdater.kt hands it to
 * DataUpdater.updateData): each migration that applies to the data migrates it in turn, and its
 * clean-up is collected, to run once every migration is done.
 */
class UpdateBlock(
    private val migrations: List<Any?>,
    private val cleanUps: MutableList<suspend () -> Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (Any?) -> Any? {

    override suspend fun invoke(data: Any?): Any? {
        var current = data
        for (item in migrations) {
            @Suppress("UNCHECKED_CAST")
            val migration = item as DataMigration<Any?>
            if (migration.shouldMigrate(current)) {
                cleanUps.add { migration.cleanUp() }
                current = migration.migrate(current)
            }
        }
        return current
    }
}
