/*
 * Builds a paged flow from the entries of a list that match a content type, and returns the reason
 * held by the value firstOf yields from it.
 */
package unnamed

const val START_STATE = 0
private val workerTag = BrandType.makeWorkerTag("ConstraintTrkngWrkr")

suspend fun collectCount(list: TimedEntryList, type: ContentType): Int {
    val callback = list.selectMatching(type)
    val pageFlow = PageFlow(callback, TaskContinuation2(type,null,3))
    val invoker = SuspendBlockInvoker(pageFlow,1)
    val result = firstOf(invoker) as ConstraintsNotMet
    return result.reason
}
