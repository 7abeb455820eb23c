package unnamed

/**
 * The wait before a guide row loads its programmes (TvGuideUpdateLambda block 5, through
 * CoroutineHelpers.retry, which waits while this answers true): the row waits while the guide's
 * list scrolls smoothly by a programme, so rows only passed over load nothing until it rests.
 * A reading: no file shows the condition. [kind] 0 is the only one launched.
 */
class AwaitTimelineLambda(
    private val fragment: TvGuideChannelsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = fragment.isSmoothScrolling
}
