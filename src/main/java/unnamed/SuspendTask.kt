package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ar.zalvilin.tv.ui.MainActivity

/**
 * Coroutine body shared by two tasks, picked by [variant].
 *
 * Variant 0 loads a channel's details and hands the resulting program to the player of the hosting activity.
 * Variant 1 starts two loads in parallel, awaits both and passes their results to the [ChunkLoadTask].
 */
class SuspendTask : u1d57u2d1u1d5f, u2beu1d70 {
    // State kept across suspension points; the meaning depends on the variant.
    var pendingValue: Any? = null
    /**
     * Holds locals across suspension. The resume step is in label: 0 means not started, 1 means
     * the first load is pending, and 2 means the second load is pending.
     */
    var savedState: Any? = null
    var label: Int = 0
    val variant: Int
    val target: Any?

    // Variant 1: the timeout passed in; variant 0: the channel id kept while suspended.
    var timeout: Long = 0L
    /**
     * Variant 0 holds a ProgramData2 and variant 1 holds the ChannelForPlayer request.
     */
    val source: Any?
    var extra: Any? = null

    constructor(programData: ProgramData2, activity: HistoryProgramsFragment, settings: ResultHolder2, continuation: u1d59u2ca?) : super(2, continuation) {
        variant = 0
        source = programData
        target = activity
        extra = settings
    }

    constructor(loadState: ChunkLoadTask, timeout: Long, request: ChannelForPlayer, continuation: u1d59u2ca?) : super(2, continuation) {
        variant = 1
        target = loadState
        this.timeout = timeout
        source = request
    }

    override fun ˊᵙᵾᵲ(result: Any?): Any? {
        when (variant) {
            0 -> {
                val programData = source as ProgramData2
                val suspended = COROUTINE_SUSPENDED
                val fragment: HistoryProgramsFragment
                val holder: ResultHolder2
                val channelId: Long
                val loaded: Any?
                when (label) {
                    2 -> {
                        channelId = timeout
                        fragment = savedState as HistoryProgramsFragment
                        holder = pendingValue as ResultHolder2
                        u1d5fu2ccu1d6b.ˊˌˊ(result)
                        loaded = result
                    }
                    0, 1 -> {
                        val detailsResult: Any?
                        if (label == 1) {
                            u1d5fu2ccu1d6b.ˊˌˊ(result)
                            detailsResult = result
                        } else {
                            u1d5fu2ccu1d6b.ˊˌˊ(result)
                            // The label is set before the call, so a later resume enters the
                            // branch for step 1.
                            label = 1
                            detailsResult = ChannelQueries.loadChannelDetails(programData.id, this)
                            if (detailsResult === suspended) {
                                return suspended
                            }
                        }
                        // If no details are found, the task ends with Unit and nothing is opened.
                        val details = detailsResult as ChannelForPlayer? ?: return u1d79u2d0u1d71u2cb.ᵲᵶᵳˈ
                        fragment = target as HistoryProgramsFragment
                        holder = extra as ResultHolder2
                        channelId = programData.id
                        // Everything the final step needs is stored in fields first, because
                        // locals are lost when the task suspends.
                        pendingValue = holder
                        savedState = fragment
                        timeout = channelId
                        label = 2
                        loaded = ChannelQueries.loadChannelsByIds(details, true, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        // Only labels 0 to 2 are valid. Any other label is logged and the task
                        // returns null.
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val program = loaded as ProgramItem
                val group = holder.value as ChannelGroup
                val current = ProgramPlayer.current
                val host = fragment.ˏᵩʨ()
                // the player must have been set up before a program is opened
                current!!
                if (host is MainActivity) {
                    // When player mode is off, only the launcher starts, and the loaded program is
                    // not used.
                    if (!PlayerMode.enabled) {
                        PlayerLauncher.start(host)
                    } else {
                        val overlay = host.playerOverlay()
                        if (overlay != null) {
                            // Play and refresh run only if the overlay accepts the program. The
                            // container is attached either way.
                            if (overlay.open(channelId, program, group, true)) {
                                ProgramPlayer.play(channelId, program, group, 8)
                                PlayerOverlay.refresh(overlay, true, group, 4)
                            }
                            PlayerMode.attach(host.playerContainer())
                        }
                    }
                }
                return u1d79u2d0u1d71u2cb.ᵲᵶᵳˈ
            }
            else -> {
                val loadState = target as ChunkLoadTask
                val unit = u1d79u2d0u1d71u2cb.ᵲᵶᵳˈ
                val timeout = this.timeout
                val request = source as ChannelForPlayer
                val suspended = COROUTINE_SUSPENDED
                var loadedTime: Long? = null
                val info: ChannelInfo
                val positionResult: Any?
                when (label) {
                    2 -> {
                        info = extra as ChannelInfo
                        u1d5fu2ccu1d6b.ˊˌˊ(result)
                        positionResult = result
                    }
                    0, 1 -> {
                        val pending: u1d70u2a3u2c7
                        val infoResult: Any?
                        if (label == 1) {
                            pending = pendingValue as u2cau2c0
                            u1d5fu2ccu1d6b.ˊˌˊ(result)
                            infoResult = result
                        } else {
                            val scope = savedState as u1d6cu1d58u1427
                            u1d5fu2ccu1d6b.ˊˌˊ(result)
                            val infoJob = u1d72u1d67u2c7.ᵲᵶᵳˈ(scope, ChannelInfoTask(request, null, 2))
                            // Both jobs start before either is awaited, so the two loads overlap.
                            pending = u1d72u1d67u2c7.ᵲᵶᵳˈ(scope, ChannelPositionTask(timeout, request, null, 10))
                            // The scope is needed only to launch the jobs and is released here.
                            savedState = null
                            pendingValue = pending
                            label = 1
                            infoResult = infoJob.ˊᵙᵾᵲ(this)
                            if (infoResult === suspended) {
                                return suspended
                            }
                        }
                        // If info is null, the task ends without waiting for the position job and
                        // leaves loadState untouched.
                        info = infoResult as ChannelInfo? ?: return unit
                        savedState = null
                        pendingValue = null
                        extra = info
                        label = 2
                        positionResult = pending.ᵟᵹᵙ(this)
                        if (positionResult === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val position = positionResult as ChannelPosition?
                if (timeout > 0L) {
                    if (position != null) {
                        loadedTime = position.time
                    }
                } else {
                    loadedTime = -1L
                }
                loadState.loadedTime = loadedTime
                loadState.applyResult(position, info, false)
                return unit
            }
        }
    }

    override fun ᵝᵶ(p1: Any?, p2: Any?): Any? {
        val unit = u1d79u2d0u1d71u2cb.ᵲᵶᵳˈ
        val scope = p1 as u1d6cu1d58u1427?
        val continuation = p2 as u1d59u2ca?
        return when (variant) {
            // Both variants run a fresh copy from label 0, with Unit as the first result.
            0 -> (ᵟᵹᵙ(continuation, scope) as SuspendTask).ˊᵙᵾᵲ(unit)
            else -> (ᵟᵹᵙ(continuation, scope) as SuspendTask).ˊᵙᵾᵲ(unit)
        }
    }

    override fun ᵟᵹᵙ(continuation: u1d59u2ca?, value: Any?): u1d59u2ca {
        val source = this.source
        val target = this.target
        return when (variant) {
            0 -> SuspendTask(source as ProgramData2, target as HistoryProgramsFragment, extra as ResultHolder2, continuation)
            else -> {
                val suspendTask = SuspendTask(target as ChunkLoadTask, timeout, source as ChannelForPlayer, continuation)
                // Only variant 1 keeps the scope passed in, since it later launches jobs from it.
                // Variant 0 ignores it.
                suspendTask.savedState = value
                suspendTask
            }
        }
    }
}
