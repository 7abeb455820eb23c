package unnamed

import androidx.lifecycle.ViewModel

class TransformingFlow(
    private val upstream: ResultCallback8,
    private val owner: ViewModel,
    private val collector: Channel3,
    private val arg: Any,
    private val index: Int
) : ResultCallback8 {
    /**
     * Index 0 needs a ChannelGroupController owner and PreferenceKey arg; any other index needs
     * ChannelViewModel and ChannelGroupData. Other types throw ClassCastException.
     */
    override fun onResult(value: ValueTransformer, sequencedEvent: Emitter): Any? = applyWithEmitter(sequencedEvent) { when (index) {
        0 -> upstream.onResult(
            SuspendOwner(
                value,
                owner as ChannelGroupController,
                collector,
                arg as PreferenceKey,
                0
            )
        )

        else -> upstream.onResult(
            SuspendOwner(
                value,
                owner as ChannelViewModel,
                collector,
                arg as ChannelGroupData,
                3
            )
        )
    } }
}
