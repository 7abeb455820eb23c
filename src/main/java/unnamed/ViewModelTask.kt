package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The group settings screen's "deleteGroup" once confirmed (kind 17, GroupSettingsFragment's
 * onChanged after DeleteGroupDialog): the custom group of the screen's list is deleted (its links
 * and options go with it through their foreign keys), on the IO dispatcher; the channel lists
 * reload.
 */
class ViewModelTask(
    private val viewModel: ChannelListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val groupId = viewModel.currentGroup.groupId
        withContext(Dispatchers.IO) {
            val delete: (Any?, Any?) -> Any? = { connection, _ ->
                val statement = (connection as AppDatabase).prepare("DELETE FROM channel_groups WHERE id == ?")
                try {
                    statement.bindLong(groupId, 1)
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            QueryRunner.run(TvPlayerDatabase.getInstance(), false, true, delete)
        }
        MainNavigationKt.pendingRefresh = true
    }
}
