/*
 * Sends the items to one writer chosen by case index: 0 the listener's insert, 1 and 2 the first
 * two queues, any other index the third.
 */
package unnamed

suspend fun ChannelSyncCoroutine(database: AppDatabase, flow: FlowCoordinator, items: List<Any?>, caseIndex: Int) {
    when (caseIndex) {
        0 -> flow.listener.insert(database, items)
        1 -> flow.firstQueue.execute(database, items)
        2 -> flow.secondQueue.execute(database, items)
        else -> flow.thirdQueue.execute(database, items)
    }
}
