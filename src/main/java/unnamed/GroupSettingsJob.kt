package unnamed

import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The group settings screen's jobs (GroupSettingsFragment, SettingValueAccessor kind 2), by kind:
 * 25 stores the group's blocking as the PIN-confirmed toggle asked (blockRequest), 27 stores the
 * group's custom name (null: back to the playlist's name, "restoreGroupName"), 26 shows the
 * group's name (or its playlist's) as the screen's title when the screen's rows are set up.
 * Reading: no file shows their bodies; each does what its caller's row says, on the IO dispatcher
 * for the writes.
 */
class GroupSettingsJob private constructor(
    private val fragment: GroupSettingsFragment?,
    private val viewModel: ChannelListViewModel?,
    private val blockRequest: BooleanHolder?,
    private val name: String?,
    private val groupRow: ChannelGroupRow2?,
    private val record: Playlist?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** Kind 25: [options] is the group's row as the screen read it (null while it has none). */
    constructor(
        options: ChannelGroupOptions?,
        fragment: GroupSettingsFragment,
        blockRequest: BooleanHolder,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
        kind: Int,
    ) : this(fragment, null, blockRequest, null, null, null, kind) {
        this.options = options
    }

    private var options: ChannelGroupOptions? = null

    /** Kind 27: the name for the list of [viewModel] ([groupId] is its group's). */
    constructor(
        @Suppress("UNUSED_PARAMETER") groupId: Long?,
        viewModel: ChannelListViewModel,
        name: String?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
        kind: Int,
    ) : this(null, viewModel, null, name, null, null, kind)

    /** Kind 26. */
    constructor(
        fragment: GroupSettingsFragment,
        groupRow: ChannelGroupRow2?,
        record: Playlist?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
        kind: Int,
    ) : this(fragment, null, null, null, groupRow, record, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            25 -> {
                val group = fragment!!.getSettingsViewModel().args
                val blocked = blockRequest!!.value
                val row = options
                withContext(Dispatchers.IO) {
                    if (row != null) {
                        // The list's row as the screen read it: DaoSuspendLambda 14 sets its is_blocked.
                        QueryRunner.performSuspending<Any?>(DaoSuspendLambda(blocked, row.id, null, 14),
                            TvPlayerDatabase.getInstance(), false, true)
                        MainNavigationKt.pendingRefresh = true
                    } else GroupOptionsWrites.write(group, "is_blocked", blocked) {
                        ChannelGroupOptions.create(group, null, ChannelsSorting.DEFAULT, ChannelsSorting.DEFAULT, true, blocked, false, null, null)
                    }
                }
            }
            26 -> {
                val title = groupRow?.getName() ?: record?.name
                if (title != null) fragment!!.setTitle(title)
            }
            else -> {
                val group = viewModel!!.currentGroup
                withContext(Dispatchers.IO) {
                    GroupOptionsWrites.write(group, "custom_group_name", name) {
                        ChannelGroupOptions.create(group, name, ChannelsSorting.DEFAULT, ChannelsSorting.DEFAULT, true, null, false, null, null)
                    }
                }
            }
        }
    }
}
