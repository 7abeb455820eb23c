/*
 * Dispatches one DatabaseQueryContinuation for the channel, built from the first non-null id of
 * the four Preconditions ids, checked in order.
 */
package unnamed

suspend fun syncTask(channelId: Int) {
    if (Preconditions.firstId != null)
        // Only this branch runs on the combined context; the ?: return ends without dispatching if
        // the id reads null the second time.
        CoroutineLauncher.dispatch(ContextUtils.combine(SecondaryContextHolder.instance, DispatcherHolder.instance),  DatabaseQueryContinuation(Preconditions.firstId ?: return, channelId, null, 0))
    else if (Preconditions.secondId != null)
        CoroutineLauncher.dispatch(DispatcherHolder.instance,  DatabaseQueryContinuation(Preconditions.secondId ?: return, channelId, null, 7))
    else if (Preconditions.thirdId != null)
        CoroutineLauncher.dispatch(DispatcherHolder.instance, DatabaseQueryContinuation(Preconditions.thirdId ?: return, channelId, null, 2))
    else
        CoroutineLauncher.dispatch(DispatcherHolder.instance, DatabaseQueryContinuation(Preconditions.fourthId ?: return, channelId, null, 8))
}
