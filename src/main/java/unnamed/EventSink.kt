package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel

/**
 * The events sent to a screen, read by the screen from events in the order they were sent
 * (MultiStateCoroutine case 16 sends RELOAD).
 */
class EventSink {
    @JvmField
    val events = Channel<ScreenEvent>(Channel.UNLIMITED)

    /** Sends event, called with the caller's continuation. */
    fun send(event: ScreenEvent, completion: Continuation<Any?>): Any? =
        Delays.callSuspending(completion) { events.send(event) }
}
