/*
 * Runs one of two coroutine bodies for a ChannelsListFragment, chosen by opIndex. A nonzero
 * opIndex suspends once in CoroutineHelpers.retry and then refreshes the channel list. opIndex 0
 * loops forever, marking every grid item for a current-programme update every 5 seconds unless the
 * grid is scrolling. label records that a suspension happened, so a resumed call continues after
 * the pending call.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class ProgramRefreshLoop(
    val fragment: ChannelsListFragment,
    completion: Continuation<Any?>,
    val opIndex: Int
) : BaseItem(2, completion), Function2<Any?, Any?, Any?> {
    // 0 until the first suspension, 1 afterwards
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Any nonzero opIndex selects the one-shot path.
        if (opIndex != 0) {
            ResultChecks.throwOnFailure(result)
            if (label == 0) {
                label = 1
                // On resume label is 1, so the retry is skipped and control goes straight to
                // updateChannelList.
                if (CoroutineHelpers.retry(0L, 0L, 0L, OpcodeDispatcher(1, null, 15), this, 7) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            ChannelsListFragment.properties
            fragment.updateChannelList(false)

            return Unit
        }

        ResultChecks.throwOnFailure(result)
        // The first run waits 5000 ms before entering the loop, so the first refresh comes 5
        // seconds after start.
        if (label == 0) {
            val durations = kotlin.time.Duration.Companion
            val duration = DurationUtils.toDuration(5000, TimeUnit2.MILLISECONDS)
            label = 1
            if (DelayCoroutine.delay(duration, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Every 5 seconds, refresh the current programme shown in the list while it is not scrolling
        while (true) {
            ChannelsListFragment.properties
            val recyclerView = fragment.binding.channelsGrid
            // Zero is the idle scroll state, so no update is made while the grid is being dragged
            // or settling.
            if (recyclerView.scrollState == 0) {
                notifyAllItemsChanged(recyclerView, UpdateType.UPDATE_CURRENT_PROGRAM)
            }

            val durations = kotlin.time.Duration.Companion
            val duration = DurationUtils.toDuration(5000, TimeUnit2.MILLISECONDS)
            // label stays 1 for every later wait. The loop has no break, so this body never
            // returns Unit itself.
            label = 1
            if (DelayCoroutine.delay(duration, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * opIndex 0 stays 0, and every other value maps to 1.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = if (opIndex != 0) {
        ProgramRefreshLoop(fragment, completion, 1)
    } else {
        ProgramRefreshLoop(fragment, completion, 0)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? = if (opIndex != 0) {
        (create(completion as Continuation<Any?>, scope) as ProgramRefreshLoop).invokeSuspend(Unit)
    } else {
        (create(completion as Continuation<Any?>, scope) as ProgramRefreshLoop).invokeSuspend(Unit)
        // On this branch the first step's own result is discarded and the caller always receives
        // COROUTINE_SUSPENDED.
        COROUTINE_SUSPENDED
    }
}
