package unnamed

import kotlin.coroutines.Continuation
import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The one-flag updates of the settings and browse screens: opIndex picks the row kind, id the row
 * and flag the value written. Each runs one UPDATE in the database's write transaction.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class StartupCheckCoroutine(
    val id: Long,
    val flag: Boolean,
    completion: Continuation<Any?>?,
    val opIndex: Int
) : BaseItem(2, completion), TwoArgFunction {
    // 0 on the first run, 1 after the update has been handed to the database
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        if (label != 0) {
            return Unit
        }
        val database = TvPlayerDatabase.Companion.getInstance().channelDao().database
        val block: kotlin.Function2<*, *, *> = when (opIndex) {
            // channel group shown, by its channel_group_options row (ChannelGroupsFragment's switch)
            0 -> DaoSuspendLambda(flag, id, null, 16)
            // blocked, favorite and visible flag of one channel (ChannelQueries)
            2 -> DaoSuspendLambda(flag, id, null, 4)
            3 -> DaoSuspendLambda(flag, id, null, 5)
            4 -> DaoSuspendLambda(flag, id, null, 6)
            // movie category shown (CategoryGroupsFragment's per-group switch)
            5 -> DaoSuspendLambda(flag, id, null, 18)
            // series category shown (GroupVisibilityFragment's per-group switch)
            6 -> SeriesCategoryTask(flag, id, null, 1)
            // movie favorite (the movie details' toggle)
            9 -> DaoSuspendLambda(flag, id, null, 19)
            // playlist row expanded in movies / series (the VOD browse screens)
            10 -> DaoSuspendLambda(flag, id, null, 26)
            29 -> DaoSuspendLambda(flag, id, null, 27)
            // new groups of a playlist shown: channels, movies, series (the group screens' view models)
            11 -> DaoSuspendLambda(flag, id, null, 20)
            12 -> DaoSuspendLambda(flag, id, null, 21)
            13 -> DaoSuspendLambda(flag, id, null, 22)
            // playlist shown in "All channels" / in "All favorites" (ChannelSettingsFragment)
            21 -> DaoSuspendLambda(flag, id, null, 28)
            22 -> DaoSuspendLambda(flag, id, null, 29)
            // series favorite (the series details' toggle)
            26 -> SeriesCategoryTask(flag, id, null, 2)
            else -> {
                Logger2.error("Unhandled update: $opIndex")
                return null
            }
        }
        label = 1
        if (QueryRunner.execute(this, block, database, false, true) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        StartupCheckCoroutine(id, flag, completion, opIndex)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as kotlin.coroutines.Continuation<Any?>, scope) as StartupCheckCoroutine).invokeSuspend(Unit)
}
