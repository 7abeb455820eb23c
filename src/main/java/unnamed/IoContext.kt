package unnamed

import ar.zalvilin.core.data.database.TvgProgramsDatabase

/**
 * The guide data a channel's programme list reads back on a click (PageViewHolder): programmeDao
 * gives the guide's programmes by their id. The programmes are rows of the guide database
 * (TvgProgramsDatabase, tvg_programs), with the guide's own times (no channel shift: the caller
 * shifts the time it compares them with), so the channel picks nothing here (reading).
 */
class IoContext(val channel: ChannelForTvGuide) {
    fun programDao(): IoContext = this

    /** The guide programme of that id (its id, start and stop), null when the guide no longer has it. */
    suspend fun getById(id: Long): TvGuideProgram? =
        QueryRunner.execute(GuideProgramQuery(id), TvgProgramsDatabase.getDatabase(), true, false)
}

/** The guide programme of one id, on a connection of the guide database; null without that row. */
class GuideProgramQuery(private val id: Long) : TwoArgFunction {
    override fun invoke(database: Any?, completion: Any?): Any? {
        val statement = (database as AppDatabase).prepare(
            "SELECT id, start_epoch_seconds, stop_epoch_seconds FROM tvg_programs WHERE id == ?"
        )
        try {
            statement.bindLong(id, 1)
            return if (statement.moveToNext()) {
                TvGuideProgram(statement.getLong(0), statement.getLong(1), statement.getLong(2))
            } else {
                null
            }
        } finally {
            statement.close()
        }
    }
}
