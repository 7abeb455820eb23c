package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A channel list's external-player choice (ExternalPlayerSettingsFragment, kind 7) stored on the
 * IO dispatcher: null is the default, true and false force it. A list with an options row gets
 * its use_external_player changed; a list with none yet gets a new row holding the choice, as
 * PlaybackSyncContinuation inserts one for a guide time offset.
 */
class DatabaseSuspendLambda(
    private val viewModel: GroupOptionsViewModel,
    private val value: Boolean?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val dao = TvPlayerDatabase.getInstance().channelGroupOptionsDao()
            val options = viewModel.isImporting.value as ChannelGroupOptions?
            if (options == null) {
                dao.insertAll(listOf(ChannelGroupOptions.create(viewModel.group, null, ChannelsSorting.DEFAULT,
                    ChannelsSorting.DEFAULT, true, null, false, value, null)))
            } else {
                val write: (Any?, Any?) -> Any? = { db, _ ->
                    val statement = (db as AppDatabase).prepare("UPDATE channel_group_options SET use_external_player = ? WHERE id == ?")
                    try {
                        if (value == null) statement.bindNull(1) else statement.bindLong(if (value) 1L else 0L, 1)
                        statement.bindLong(options.id, 2)
                        statement.step()
                    } finally {
                        statement.close()
                    }
                    null
                }
                QueryRunner.run(dao.roomDatabase, false, true, write)
            }
        }
    }
}
