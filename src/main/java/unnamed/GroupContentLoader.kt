/*
 * Loads a channel group's content in a coroutine. It picks a query from the group's effective type
 * and runs a DaoSuspendLambda against the channel database through QueryRunner. invokeSuspend is a
 * resumable state machine: label records which branch suspended, so a resumed call skips the type
 * switch and returns Unit. create builds a fresh loader from the same group and flag, and invoke
 * starts that loader with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import ar.zalvilin.core.data.database.TvPlayerDatabase
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class GroupContentLoader(
    val group: ChannelGroupData,
    val forceRefresh: Boolean,
    completion: Continuation<Any?>?,
    val opIndex: Int
) : BaseItem(2, completion), TwoArgFunction {
    // 0 on the first run; 1, 2 or 3 after suspending in the matching group branch
    var label = 0

    /**
     * Any failure delivered on resume is rethrown here, before label or the group is read.
     */
    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)

        // Only the first run enters the switch. After any branch has suspended, label is nonzero
        // and control falls through to Unit.
        if (label == 0) {
            val type = group.getEffectiveType()
            // The switch is on the ordinal. Ordinals 1 and 2 query by playlistId, 3 queries by
            // groupId, and every other ordinal, including 0, logs the type and returns null.
            when (type.ordinal) {
                1 -> {
                    val channelDao = TvPlayerDatabase.Companion.getInstance().channelDao()
                    // label is set before the call so that, if QueryRunner suspends, the resumed
                    // invokeSuspend skips the switch instead of running the query again.
                    label = 1
                    if (QueryRunner.execute(
                            this,
                            DaoSuspendLambda(forceRefresh, group.playlistId, null, opIndex + 1),
                            channelDao.database,
                            false,
                            true
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }

                2 -> {
                    val channelDao = TvPlayerDatabase.Companion.getInstance().channelDao()
                    // Same as branch 1 except for the opIndex offset, 7 instead of 1.
                    label = 2
                    if (QueryRunner.execute(
                            this,
                            DaoSuspendLambda(forceRefresh, group.playlistId, null, opIndex + 7),
                            channelDao.database,
                            false,
                            true
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }

                3 -> {
                    val channelDao = TvPlayerDatabase.Companion.getInstance().channelDao()
                    // This branch passes groupId rather than playlistId, with offset 10.
                    label = 3
                    if (QueryRunner.execute(
                            this,
                            DaoSuspendLambda(forceRefresh, group.groupId, null, opIndex + 10),
                            channelDao.database,
                            false,
                            true
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }

                else -> {
                    Logger2.error("Unhandled group type: $type")
                    // Returning null rather than Unit ends the run without any query.
                    return null
                }
            }
        }
        return Unit
    }

    /**
     * opIndex 0 and 1 are kept and every other value becomes 2, so an opIndex of 5 yields a loader
     * with opIndex 2.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = when (opIndex) {
        0 -> GroupContentLoader(group, forceRefresh, completion, 0)
        1 -> GroupContentLoader(group, forceRefresh, completion, 1)
        else -> GroupContentLoader(group, forceRefresh, completion, 2)
    }

    /**
     * completion is cast to Continuation, and the new instance runs its first step at once.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as kotlin.coroutines.Continuation<Any?>, scope) as GroupContentLoader).invokeSuspend(Unit)
}
