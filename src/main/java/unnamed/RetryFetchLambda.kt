package unnamed

/**
 * Suspend block with three variants chosen by [mode]: 0 and 1 take a Boolean retry flag
 * and read from a [DataChannel], 2 loads a channel's programs and hands them to a producer.
 */
class RetryFetchLambda : suspend (Any?) -> Any? {
    private val mode: Int
    private val item: Any?
    private val target: Any
    private val delayIndex: Int
    private val loop: Boolean

    constructor(
        channel: ChannelForTvGuide,
        producer: GuideProducer,
        delayIndex: Int,
        loop: Boolean
    ) {
        mode = 2
        item = channel
        target = producer
        this.delayIndex = delayIndex
        this.loop = loop
    }

    constructor(source: DataChannel, delayIndex: Int, mode: Int) {
        this.mode = mode
        // Only the program-loading path reads item and loop, so the DataChannel variants leave
        // them null and false.
        item = null
        target = source
        this.delayIndex = delayIndex
        loop = false
    }

    /**
     * Any mode other than 0 and 1 loads programs and ignores the parameter.
     */
    override suspend fun invoke(param: Any?): Any? = when (mode) {
        0 -> fetchWithRetry(param as Boolean)
        1 -> fetchValue(param as Boolean)
        else -> loadPrograms()
    }

    // A failed fetch becomes an error result; with retry the source's attempt count is reported.
    private suspend fun fetchWithRetry(retry: Boolean): FetchOutcome {
        val source = target as DataChannel
        val result: FetchResult = try {
            source.fetch(retry)
        } catch (e: Throwable) {
            // Without retry, the constructor's delayIndex stands in for the attempt count.
            FetchError(if (retry) source.attempts().get() else delayIndex, e)
        }
        return FetchOutcome(result, retry)
    }

    private suspend fun fetchValue(retry: Boolean): ValueSnapshot {
        val source = target as DataChannel
        val value = source.fetchValue()
        // Same count rule as the error path: attempts with retry, delayIndex otherwise.
        val count = if (retry) source.attempts().get() else delayIndex
        // A null value is recorded with hash 0.
        return ValueSnapshot(value?.hashCode() ?: 0, count, value)
    }

    private suspend fun loadPrograms() {
        val channel = item as ChannelForTvGuide
        val programs = ProgramRepository.fetchPrograms(channel.playlistId, channel.timeOffset, null)
        (target as GuideProducer).output.offer(ChannelPrograms(delayIndex, channel, programs, loop))
    }
}
