package unnamed

import ar.zalvilin.core.data.database.TvgProgramsDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * ProgramRepository.refreshPrograms' load of the channels whose guide slots are not cached yet:
 * each channel's programmes from the guide window's start on (DaoQuery's default read, in start
 * order), moved by the channel's time shift, overlaps resolved by mergeOverlapping and the gaps
 * filled by fillGaps, are cached under the channel's key. A channel with no guide gets filler
 * slots only.
 */
class TvGuideSuspendLambda(private val queries: List<FetchProgramsQuery>) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope): Any? {
        val repository = ProgramRepository
        val earliest = repository.getEarliestTime()
        for (query in queries) {
            val shift = query.shiftSeconds
            val tvgChannelId = query.tvgChannelId
            val programs = ArrayList<TvGuideProgram>()
            if (tvgChannelId != null) {
                val rows = QueryRunner.execute<List<TvgProgramSummary>>(
                    DaoQuery(tvgChannelId, earliest - shift, null, 17),
                    TvgProgramsDatabase.getDatabase(),
                    true,
                    false,
                )
                for (row in rows) {
                    programs.add(TvGuideProgram(row.id, row.startEpochSeconds + shift, row.stopEpochSeconds + shift))
                }
            }
            @Suppress("UNCHECKED_CAST")
            val merged = repository.mergeOverlapping(programs) as List<TvGuideProgram>
            repository.getCache().put(repository.createCacheKey(shift, tvgChannelId), repository.fillGaps(merged))
        }
        return Unit
    }
}
