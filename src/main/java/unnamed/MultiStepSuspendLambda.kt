/*
 * Each block uses the same protocol: at state 0 it casts its two arguments, sets the next state,
 * and starts a suspending call. It returns COROUTINE_SUSPENDED if that call suspended, and
 * otherwise falls through to the remaining steps at once. Later resumes enter the branch for the
 * stored state. invoke always goes through create, which casts the arguments to the block's types,
 * so a wrong argument type fails there before the block runs. Each block hands flag to one of its
 * calls.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Hosts six suspend blocks in one class, chosen by index. Any index other than 0 to 4 runs the
 * last block, and create turns such an index into 5. The firstArg and secondArg types differ
 * per block.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class MultiStepSuspendLambda(
    firstArg: Any?, secondArg: Any?, flag: Boolean, emitter: Continuation<Any?>?, index: Int,
) : BaseItem(2, emitter), SuspendFunction2 {
    // Resume point of the running block
    var state = 0

    // Selects which suspend block this instance runs
    val index: Int
    val firstArg: Any?
    val secondArg: Any?
    val flag: Boolean

    /**
     * opId picks the block; result is the value of the suspension being resumed and goes through
     * throwOnFailure first.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val opId = index
        val f = flag
        val result2 = UnitValue.INSTANCE
        val s = secondArg
        val f2 = firstArg
        val suspended = COROUTINE_SUSPENDED
        when (opId) {
            0 -> {
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    val sources = f2 as XmltvUpdater
                    val tvgSourceId = (s as PlaylistTvgSourceAssignment).tvgSourceId
                    // A null tvgSourceId on the assignment falls back to
                    // AppSettings.getDefaultTvgSourceId(); otherwise the assignment's own id is
                    // used.
                    val duration = tvgSourceId ?: AppSettings.getDefaultTvgSourceId()
                    state = 1
                    // Returns whatever callSuspending returns, so this block's value is the
                    // refresh result rather than Unit.
                    return Delays.callSuspending(this) { sources.refreshChannels(duration, f) }
                } else if (state == 1) {
                    ResultChecks.throwOnFailure(result)
                    // On resume the refresh result is passed on unchanged.
                    return result
                } else {
                    // Any other state means invokeSuspend was resumed without a prior invoke.
                    AndroidScopes.callFailed("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            1 -> {
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    val it = f2 as Long?
                    val category = (s as ChannelListViewModel).currentGroup
                    state = 1
                    // The loader runs on DispatcherHolder.IO; if launch finishes without
                    // suspending, Unit is returned directly.
                    if (CoroutineLauncher.launch(
                            DispatcherHolder.IO,
                            LoadChannelCoroutine(
                                it, flag, category, 0
                            ) as Function2<*, *, *>,
                            this
                        ) == suspended
                    ) return suspended
                    return result2
                } else if (state == 1) {
                    ResultChecks.throwOnFailure(result)
                    return result2
                } else {
                    AndroidScopes.callFailed("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            2 -> {
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    val channels = f2 as ArrayList<*>
                    state = 1
                    // An empty channel list skips the first cleanup entirely and falls through to
                    // the group step in the same call.
                    if (!channels.isEmpty() && Delays.callSuspending(this) {
                            CoroutineLauncher.withContext(DispatcherHolder.IO) {
                                DatabaseCleanupCoroutine(channels as ArrayList<Any?>, 0)
                            }
                        } == suspended
                    ) return suspended
                } else if (state == 1) {
                    ResultChecks.throwOnFailure(result)
                } else if (state == 2) {
                    ResultChecks.throwOnFailure(result)
                    return result2
                } else {
                    AndroidScopes.callFailed("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Reached from state 0 without a suspension or from the state 1 resume. For
                // example, with no channels and two groups, only cleanupDatabase runs, and its
                // suspension resumes at state 2.
                val groups = s as ArrayList<*>
                state = 2
                if (!groups.isEmpty() && Delays.callSuspending(this) {
                        CoroutineLauncher.withContext(DispatcherHolder.IO) {
                            cleanupDatabase(groups as ArrayList<ChannelGroupData>, f, 0)
                        }
                    } == suspended
                ) return suspended
                // With both lists empty, the block returns Unit without ever suspending.
                return result2
            }
            3 -> {
                // The cast runs before the state check, so it repeats on every resume.
                val f3 = f2 as ChannelsListFragment
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    state = 1
                    // After retry finishes, either at once or through the state 1 resume, control
                    // continues to the view model lookup.
                    if (CoroutineHelpers.retry(
                            0L,
                            0L,
                            0L,
                            ChannelListFragmentCoroutine(
                                f3, null, 4
                            ),
                            this,
                            7
                        ) == suspended
                    ) return suspended
                } else if (state == 2) {
                    ResultChecks.throwOnFailure(result)
                    return result2
                } else if (state != 1) {
                    AndroidScopes.callFailed("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                val args = f3.activityHost
                var viewModel: PlayerChannelsViewModel? = null
                // A view model is only obtained when activityHost is a PlayerChannelsFragment;
                // otherwise no event is emitted and the block ends with Unit.
                if (args is PlayerChannelsFragment) viewModel = args.obtainViewModel()
                if (viewModel != null) {
                    val selection = s as ChannelEntry
                    // State 2 is the resumption after an emit that had to wait for a collector.
                    state = 2
                    if (Delays.callSuspending(this) {
                            // The event carries the channel's id, the channel itself and flag.
                            viewModel.channelsFlow.emit(
                                PlayerChannelsViewModel.SelectionEvent(
                                    selection.channel.id, selection.channel, f
                                )
                            )
                        } == suspended
                    ) return suspended
                }
                return result2
            }
            4 -> {
                // Follows the same pattern as block 3 with kind 5, but it has no state 2 because
                // its last step does not suspend.
                val f4 = f2 as PlayerProgramsFragment
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    state = 1
                    if (CoroutineHelpers.retry(
                            0L,
                            0L,
                            0L,
                            ChannelListFragmentCoroutine(
                                f4, null, 5
                            ),
                            this,
                            7
                        ) == suspended
                    ) return suspended
                } else if (state != 1) {
                    AndroidScopes.callFailed("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                // Runs after retry completes, whether or not retry suspended.
                f4.selectProgram(s as TvGuideProgram, f)
                return result2
            }
            else -> {
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    // playlistId is read once when the block starts.
                    val playlistId = (f2 as TvgSourceFlows).playlistId
                    val id = s as Long?
                    state = 1
                    // The group coroutine runs on DispatcherHolder.IO; a launch that does not
                    // suspend returns Unit right away.
                    if (CoroutineLauncher.launch(
                            DispatcherHolder.IO, ChannelGroupCoroutine(
                                flag, playlistId, id, null
                            ) as Function2<*, *, *>, this
                        ) == suspended
                    ) return suspended
                    return result2
                } else if (state == 1) {
                    ResultChecks.throwOnFailure(result)
                    return result2
                } else {
                    AndroidScopes.callFailed("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // create supplies a new instance with state 0, so repeated invokes never share progress.
        return (create(completion as Continuation<Any?>?, scope) as MultiStepSuspendLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(
        emitter: Continuation<Any?>?, value: Any?,
    ): Continuation<Any?> {
        val op = index
        // Each branch casts both arguments to the types its block expects; the value argument is
        // ignored.
        return when (op) {
            0 -> MultiStepSuspendLambda(
                firstArg as XmltvUpdater,
                secondArg as PlaylistTvgSourceAssignment,
                flag,
                emitter,
                0
            )
            1 -> MultiStepSuspendLambda(
                firstArg as Long?, secondArg as ChannelListViewModel, flag, emitter, 1
            )
            2 -> MultiStepSuspendLambda(
                firstArg as ArrayList<*>, secondArg as ArrayList<*>, flag, emitter, 2
            )
            3 -> MultiStepSuspendLambda(
                firstArg as ChannelsListFragment, secondArg as ChannelEntry, flag, emitter, 3
            )
            4 -> MultiStepSuspendLambda(
                firstArg as PlayerProgramsFragment, secondArg as TvGuideProgram, flag, emitter, 4
            )
            else -> MultiStepSuspendLambda(
                firstArg as TvgSourceFlows, secondArg as Long?, flag, emitter, 5
            )
        }
    }

    init {
        this.index = index
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.flag = flag
    }
}
