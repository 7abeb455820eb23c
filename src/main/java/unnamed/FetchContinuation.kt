package unnamed

import java.io.Serializable

/**
 * One class holds two coroutine bodies, and each field is cast to the type of the active variant.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class FetchContinuation : BaseItem, SuspendFunction2 {

    var label = 0

    // Selects which of the two coroutine bodies this instance runs.
    val variant: Int
    val source: Serializable
    val target: Any?
    val value: Any?
    val flag: Boolean
    /**
     * Variant 0 receives this from create's input, while variant 1 stores the api here.
     */
    var receiver: Any? = null
    var indexSource: FetchSource? = null

    constructor(
        source: FetchSource,
        channel: DataChannel,
        value: Any?,
        flag: Boolean
    ) : super(2) {
        this.variant = 0
        this.source = source
        this.target = channel
        this.value = value
        this.flag = flag
    }

    constructor(
        flag: Boolean,
        source: ResultHolder2,
        api: XtreamCodesApi,
        value: ResultHolder2,
        target: ResultHolder2,
        indexSource: FetchSource?
    ) : super(2) {
        this.variant = 1
        this.flag = flag
        this.source = source
        this.receiver = api
        this.value = value
        this.target = target
        this.indexSource = indexSource
    }

    override suspend fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val channel = target as DataChannel
                val fetchSource = source as FetchSource
                val writer = receiver as SafeFileWriter

                // The index is stored before the write so the event sent afterwards carries it.
                fetchSource.index = (channel.nextIndex().await() as Number).toInt()
                writer.writeToFile(value)

                // A null value is sent with hash 0.
                if (flag) {
                    channel.events.send(
                        IndexedValue(
                            value?.hashCode() ?: 0,
                            fetchSource.index,
                            value
                        )
                    )
                }
                return Unit
            }
            else -> {
                EncoderContext.encode(
                    flag,
                    source as ResultHolder2,
                    receiver as XtreamCodesApi,
                    value as ResultHolder2,
                    target as ResultHolder2,
                    indexSource
                )
                return Unit
            }
        }
    }

    /**
     * Each call builds a fresh instance so the label and receiver of this one are never reused;
     * variant 1 ignores input.
     */
    fun create(input: Any?): FetchContinuation {
        return when (variant) {
            0 -> {
                val continuation = FetchContinuation(source as FetchSource, target as DataChannel, value, flag)
                continuation.receiver = input
                continuation
            }
            else -> FetchContinuation(
                flag,
                source as ResultHolder2,
                receiver as XtreamCodesApi,
                value as ResultHolder2,
                target as ResultHolder2,
                indexSource
            )
        }
    }

    /**
     * Invoking never runs this instance itself, only its fresh copy.
     */
    override suspend operator fun invoke(input: Any?): Any? {
        val continuation = create(input)
        return continuation.invokeSuspend(Unit)
    }
}
