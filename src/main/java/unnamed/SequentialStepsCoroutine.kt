/*
 * Starts four child coroutines in the given scope, then awaits each one and stores its value in
 * the matching holder. Awaits run in the order A, B, C, then the boolean, so each holder is
 * written only after every earlier result has arrived. If an await throws, the holders after it
 * stay unwritten.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SequentialStepsCoroutine(
    private val holderA: ResultHolder2,
    private val holderB: ResultHolder2,
    private val holderC: ResultHolder2,
    private val boolResult: BoolResultHolder,
    private val scope: ChannelForTvGuide,
    private val dispatcher: TvGuideChannelsFragment,
    private val request: ChannelGroupData
) {

    /**
     * Every async call is made before the first await, which lets the four steps run at the same
     * time. Awaiting each one right after starting it would make them run one after another.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val deferredA = CoroutineLauncher.async(
            coroutineScope,
            DetailTransitionCoroutine(scope, dispatcher, null)
        )
        val deferredB = CoroutineLauncher.async(
            coroutineScope,
            CountStep(scope, null, 2)
        )
        val deferredC = CoroutineLauncher.async(
            coroutineScope,
            ScopedStep(dispatcher, request, null, 1)
        )
        val deferredBool = CoroutineLauncher.async(
            coroutineScope,
            SleepTimerLambda(request, null, 2)
        )
        holderA.value = deferredA.await()
        holderB.value = deferredB.await()
        holderC.value = deferredC.await()
        // Only the fourth result is cast, to Boolean. The other three are stored as returned.
        boolResult.value = deferredBool.await() as Boolean
    }
}
