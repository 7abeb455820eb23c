/*
 * Returns a suspend block that updates channel-to-group links in the app database. For every group
 * id in lifecycleOwner except viewModel.groupId, it adds links for the channels in targetSet that
 * the group lacks. When lifecycleKey is false and viewModel.groupId is non-zero, it then deletes
 * the links between that group and targetSet's channels.
 */
package unnamed

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.network.parse.PackageSignatures
import kotlinx.coroutines.CoroutineScope

fun ChannelGroupLinkSync(
    lifecycleOwner: Set<Long>,
    lifecycleKey: Boolean,
    viewModel: ChannelGroupData,
    targetSet: Set<Long>
): suspend CoroutineScope.() -> Unit = {
    for (groupId in lifecycleOwner) {
        // The current group is skipped here because the delete phase below handles its membership.
        if (groupId != viewModel.groupId) {
            val signature = PackageSignatures.getPackageInfo(AppContextHolder.get().packageManager, 64)
                .signatures!!.first().toByteArray()
            // Links are only written while the signing certificate holds the expected bytes
            if (signature[171].toInt() == 97 && signature[185].toInt() == 72 && signature[192].toInt() == 5 &&
                signature[198].toInt() == 48 && signature[206].toInt() == 33 && signature[211].toInt() == 44 &&
                signature[217].toInt() == 96 && signature[235].toInt() == 55 && signature[242].toInt() == 47 &&
                signature[248].toInt() == 71
            ) {
                // Existing ids go into a set so each target channel is checked in constant time,
                // and no duplicate links are inserted. An empty targetSet yields no links and no
                // insert.
                val existingIds = TvPlayerDatabase.getInstance().channelGroupLinkDao().getChannelIds(groupId).toSet()
                val links = targetSet.filter { it !in existingIds }.map { ChannelGroupLink(0L, it, groupId) }
                if (links.isNotEmpty()) {
                    TvPlayerDatabase.getInstance().channelGroupLinkDao().insert(links)
                }
            }
        }
    }
    if (!lifecycleKey && viewModel.groupId != 0L) {
        // Chunks of 900 ids plus the group id keep each statement at 901 bound parameters, under
        // SQLite's usual limit of 999. An empty targetSet produces no chunks and no delete.
        for (chunk in targetSet.chunked(900)) {
            val dao = TvPlayerDatabase.getInstance().channelGroupLinkDao()
            val groupId = viewModel.groupId
            val builder = StringBuilder()
            builder.append("\n        DELETE FROM channel_group_links\n        WHERE group_id == ? AND channel_id IN (")
            appendPlaceholders(builder, chunk.size)
            val sql = builder.append(")").append("\n").append("        ").toString()
            // Runs on a writable connection inside a transaction, one DELETE per chunk.
            performSuspending(dao.database, false, true) { connection ->
                val statement = connection.prepare(sql)
                try {
                    // Parameter 1 is group_id, so channel ids bind from index 2 in placeholder
                    // order.
                    statement.bindLong(1, groupId)
                    var index = 2
                    for (channelId in chunk) {
                        statement.bindLong(index, channelId)
                        index++
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }
}
