/*
 * A two-argument suspend lambda built by hand as a continuation, with two bodies chosen by
 * variant. Variant 0 holds a FetchSource and a DataChannel: it awaits the channel's next index and
 * stores it on the source, writes value through the writer passed as the call's input, and, if
 * flag is set, sends an IndexedValue on the channel's events. Variant 1 passes its six stored
 * values to EncoderContext.encode. invoke copies this instance through create with the input and
 * the completion, then runs one step on the copy, so each call has its own label and receiver.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class FetchContinuation : BaseItem, SuspendFunction2 {

    /**
     * 0 before the first step and 1 once the body has started; invokeSuspend uses it to tell the
     * first step from the resumption after a body that suspended.
     */
    var label = 0

    // Selects which of the two coroutine bodies this instance runs.
    val variant: Int
    /**
     * A FetchSource in variant 0 and a ResultHolder2 in variant 1; runBody casts it according to
     * variant.
     */
    val source: Serializable
    /**
     * A DataChannel in variant 0 and a ResultHolder2 in variant 1.
     */
    val target: Any?
    val value: Any?
    val flag: Boolean
    /**
     * In variant 0 this is set on each run to the call's input and cast to SafeFileWriter in
     * runBody; in variant 1 it is the XtreamCodesApi from the constructor.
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

    /**
     * The copy that a start runs (see create below): this one's values, with the input as
     * create(input) takes it, resuming [completion] when its body is over.
     */
    private constructor(from: FetchContinuation, input: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = from.variant
        this.source = from.source
        this.target = from.target
        this.value = from.value
        this.flag = from.flag
        // Only variant 0 takes the call's input as its receiver; variant 1 keeps the api it was
        // built with and ignores the input.
        this.receiver = if (from.variant == 0) input else from.receiver
        this.indexSource = from.indexSource
    }

    /**
     * The state machine's step: the first one runs the body below with this continuation as its
     * completion; a body that suspends resumes this one when it is over, and that second step
     * hands its result on.
     */
    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        // On the second step the body has already finished, so its result is passed on unchanged.
        if (label != 0) {
            return result
        }
        // The label is set before the body starts, so that the resumption from a suspended body
        // lands in the branch above instead of starting the body again.
        label = 1
        val body: suspend () -> Any? = { runBody() }
        // This returns the body's result directly if the body finishes without suspending;
        // otherwise it returns the suspension marker, and the body later resumes this
        // continuation.
        return body.startCoroutineUninterceptedOrReturn(this)
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        FetchContinuation(this, value, completion as Continuation<Any?>)

    private suspend fun runBody(): Any? {
        when (variant) {
            0 -> {
                val channel = target as DataChannel
                val fetchSource = source as FetchSource
                val writer = receiver as SafeFileWriter

                // The index is stored on the source before the write, and the event below reads it
                // back from there.
                fetchSource.index = (channel.nextIndex().await() as Number).toInt()
                writer.writeToFile(value)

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
     * This builds a fresh copy through the public constructors. In variant 0 the input becomes the
     * receiver; variant 1 ignores the input. No completion is attached, unlike the two-argument
     * create.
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

    override fun invoke(input: Any?, completion: Any?): Any? {
        // A new copy is bound to completion on each call, so this instance's label and receiver
        // never change and it can be invoked again.
        val continuation = create(completion as Continuation<*>, input) as FetchContinuation
        return continuation.invokeSuspend(Unit)
    }
}
