package unnamed

/** Takes each channel that PlaylistSyncer.collectChannels builds from a playlist. */
fun interface ChannelSink {
    suspend fun emit(channel: Channel2)
}
