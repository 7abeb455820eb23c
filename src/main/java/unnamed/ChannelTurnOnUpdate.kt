package unnamed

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

suspend fun loadChannelChunk(
    request: ChannelRequest,
    loadState: ChannelLoadState,
    timeOffset: Long,
    startTime: Long,
    endTime: Long
) {
    // 0 and -1 are special values; any other value is passed on as an id
    val chunk = when (timeOffset) {
        0L -> ChunkLoader.fetchChunk(startTime, endTime)
        -1L -> ProgramRepository.getCurrentProgram(request.id, request.timeOffset)
        else -> ProgramRepository.getProgramsForRange(timeOffset, request.timeOffset)
    }
    loadState.maybeStartLoad(chunk, request, false)
}
