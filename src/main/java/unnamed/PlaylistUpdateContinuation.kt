/*
 * Opens either a TV-guide program or its channel, once the channel's player details have been
 * loaded in a coroutine. The details are loaded by the window's id, which may suspend and resume
 * at label 1. The program's start and stop seconds are then used to build a URL fragment and a
 * TimeRange. The fragment and resolveStreamType decide which of the three actions on the source
 * fragment runs.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class PlaylistUpdateContinuation(
    @JvmField val window: ChannelForTvGuide,
    @JvmField val title: TvGuideProgram,
    @JvmField val source: TvGuideChannelsFragment,
    @JvmField val notify: Boolean,
    @JvmField val refresh: Boolean,
    @JvmField val request: Boolean?,
    @JvmField val maxCount: String?,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), LambdaFunction2 {
    @JvmField var label = 0

    /**
     * Creates a separate instance for each call, bound to the completion in p2, and starts it with
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p2 as Continuation<*>, p1) as PlaylistUpdateContinuation).invokeSuspend(UnitValue.UNIT)

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> =
        PlaylistUpdateContinuation(window, title, source, notify, refresh, request, maxCount, completion as Continuation<Any?>)

    override fun invokeSuspend(value: Any?): Any? {
        val w = window
        var loaded = value
        when (label) {
            0 -> {
                ResultChecks.check(value)
                label = 1
                loaded = ChannelQueries.loadChannelDetails(w.id, this)
                if (loaded === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.check(value)
            else -> {
                CoroutineErrors.warn("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Missing details end the coroutine with Unit, and nothing is opened.
        val details = loaded as ChannelForPlayer?
        if (details == null) {
            return UnitValue.UNIT
        }
        val start = title.startSeconds
        val stop = title.stopSeconds
        // For example, start=1000 and stop=4600 gives TimeRange(1000, 4600). The same bounds go to
        // buildUrl.
        val range = TimeRange(start, stop)
        val urlFrag = EncoderContext.buildUrl(details, start, stop)
        // A null or empty fragment falls back to opening the whole channel with all of the
        // caller's options.
        return if (urlFrag.isNullOrEmpty()) {
            source.openChannel(w, notify, refresh, request, maxCount)
            UnitValue.UNIT
        } else {
            // Only a stream type of 1 opens the program directly. Any other value refreshes the
            // timeline by channel id and range.
            if (source.resolveStreamType(w, notify) == 1) {
                source.openProgram(details, urlFrag, range, refresh)
                UnitValue.UNIT
            } else {
                source.refreshTimeline(w.id, range, refresh, request, maxCount)
                UnitValue.UNIT
            }
        }
    }
}
