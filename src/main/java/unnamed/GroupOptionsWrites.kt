package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase

/**
 * Writes of one channel list's options row (channel_group_options) for the group settings screen's
 * jobs (GroupSettingsJob, GroupActionJob): the row of the list is updated, or made with the
 * value when the list has none yet (as PlaybackSyncContinuation makes one).
 */
internal object GroupOptionsWrites {
    /** The id of [group]'s options row, or null while it has none. */
    private fun rowId(db: AppDatabase, group: ChannelGroupData): Long? {
        val query = db.prepare("SELECT id FROM channel_group_options WHERE type == ? AND playlist_id == ? AND IFNULL(group_id, 0) == ?")
        try {
            query.bindLong(group.type.code.toLong(), 1)
            query.bindLong(group.playlistId, 2)
            query.bindLong(group.groupId, 3)
            return if (query.step()) query.getLong(0) else null
        } finally {
            query.close()
        }
    }

    /**
     * Sets [column] of [group]'s row to [value] (null stores NULL; a Boolean is stored as 1 or 0);
     * a list with no row gets one from [create].
     */
    fun write(group: ChannelGroupData, column: String, value: Any?, create: () -> ChannelGroupOptions) {
        val database = TvPlayerDatabase.getInstance()
        var missing = false
        val update: (Any?, Any?) -> Any? = { connection, _ ->
            val db = connection as AppDatabase
            val id = rowId(db, group)
            if (id == null) {
                missing = true
            } else {
                val statement = db.prepare("UPDATE channel_group_options SET $column = ? WHERE id == ?")
                try {
                    when (value) {
                        null -> statement.bindNull(1)
                        is Boolean -> statement.bindLong(if (value) 1L else 0L, 1)
                        else -> statement.bindText(1, value.toString())
                    }
                    statement.bindLong(id, 2)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            null
        }
        QueryRunner.run(database, false, true, update)
        if (missing) {
            database.channelGroupOptionsDao().insertAll(listOf(create()))
        }
        MainNavigationKt.pendingRefresh = true
    }
}
