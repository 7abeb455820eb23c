package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlinx.coroutines.CoroutineScope

suspend fun updateChannelTurnOn(
    database: AppDatabase,
    turnOnTime: Long,
    lastGroupId: Long?,
    lastGroupTypeId: Int,
    lastGroupPlaylistId: Long,
    channelId: Long
) {
    // A lastGroupId of 0 is stored as NULL through NULLIF, the same as passing null.
    val statement = database.safeCompileStatement(
        "\n        UPDATE channels\n        SET last_turn_on_time = ?, last_group_id = NULLIF(?, 0),\n            last_group_type_id = ?, last_group_playlist_id = ?\n        WHERE id == ?\n        "
    )
    try {
        // bindLong takes the value first and the index second. Indexes 1 to 5 follow the
        // placeholder order, so reordering the SQL means renumbering these calls.
        statement.bindLong(turnOnTime, 1)
        if (lastGroupId == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(lastGroupId, 2)
        }
        statement.bindLong(lastGroupTypeId.toLong(), 3)
        statement.bindLong(lastGroupPlaylistId, 4)
        statement.bindLong(channelId, 5)
        statement.moveToNext()
    } finally {
        // Runs even when binding or execution throws.
        statement.close()
    }
}

/**
 * [updateChannelTurnOn] as the block DatabaseLookupContinuation runs in the database's write
 * transaction: the channel [channelId] was turned on at [turnOnTime] from the list of group
 * [lastGroupId] (null for none), of type [lastGroupTypeId] and playlist [lastGroupPlaylistId].
 * The class of the same name is ChunkLoadTask's block; these argument types pick this one.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ChannelTurnOnUpdate(
    turnOnTime: Long,
    lastGroupId: Long?,
    lastGroupTypeId: Int,
    lastGroupPlaylistId: Long,
    channelId: Long,
    completion: Any?
): Function2<*, *, *> {
    val write: suspend (AppDatabase) -> Unit = { database ->
        updateChannelTurnOn(database, turnOnTime, lastGroupId, lastGroupTypeId, lastGroupPlaylistId, channelId)
    }
    return write as Function2<*, *, *>
}

suspend fun loadChannelChunk(
    request: ChannelForTvGuide,
    loadState: ChunkLoadTask,
    timeOffset: Long,
    startTime: Long,
    endTime: Long
) {
    // 0 and -1 are special values; any other value is passed on as the time of the programme to
    // show. 0 is a filler slot, shown with its own bounds; -1 the programme on air.
    val chunk = when (timeOffset) {
        0L -> DrawableChecker.createFallback(startTime, endTime)
        -1L -> ProgramRepository.getCurrentProgram(request.tvgChannelId, request.timeOffset)
        else -> ProgramRepository.getProgramsForRange(request.tvgChannelId, request.timeOffset, timeOffset)
    }
    loadState.maybeStartLoad(chunk, request, false)
}

/**
 * The block ChunkLoadTask.startLoading launches: loadChannelChunk with the arguments in the order
 * it hands them on (the special time first, then the filler slot's bounds).
 */
class ChannelTurnOnUpdate(
    private val timeOffset: Long,
    private val startTime: Long,
    private val endTime: Long,
    private val request: ChannelForTvGuide,
    private val loadState: ChunkLoadTask,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : ScopeBlock() {
    override suspend fun run(scope: CoroutineScope): Any? {
        loadChannelChunk(request, loadState, timeOffset, startTime, endTime)
        return Unit
    }
}

/**
 * The programme of the shown channel at time, for the programme info panel: loadChannelChunk's
 * lookup for a given time, on the channel of the loaded entry. Nothing loads before a channel has.
 */
suspend fun ChunkLoadTask.loadProgramAtTime(time: Long) {
    val channel = (loadState.value as ProgramData?)?.channel ?: return
    lastStartPositionUs = time
    loadChannelChunk(channel, this, time, 0L, 0L)
}

/**
 * The programme info panel's load for a channel the player shows (SuspendTask's variant 1, whose
 * lookups have no class yet): the channel's guide row by id, then its programme at time, or the
 * one on air when time is 0 or less. A channel that is gone leaves the shown entry as it is.
 */
suspend fun ChunkLoadTask.loadChannel(request: ChannelForPlayer, time: Long) {
    val dao = TvPlayerDatabase.getInstance().channelDao()
    val channel = QueryRunner.performSuspending<ChannelForTvGuide?>(
        ChannelQueryLambda(request.id, dao, null, 4), dao.database, true, false) ?: return
    val at = if (time > 0L) time else -1L
    lastStartPositionUs = at
    loadChannelChunk(channel, this, at, 0L, 0L)
}
