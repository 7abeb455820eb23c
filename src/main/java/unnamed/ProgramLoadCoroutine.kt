package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase

import kotlinx.coroutines.CoroutineScope

class ProgramLoadCoroutine(
    val timestamp: Long,
    val source: GroupsSorting?,
    val repository: GroupsSorting?,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Gets the program DAO on each invocation and runs the sorting update for this timestamp
        // and variant on the DAO's database.
        val dao = TvPlayerDatabase.database.getDatabase().programDao()
        QueryRunner.run(
            PlaylistSortingUpdate(dao, source, repository, timestamp, null, variant),
            dao.database,
            readOnly = false,
            inTransaction = true,
        )
    }
}
