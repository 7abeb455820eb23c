package unnamed

/** Flow completion block that finishes the channel's pending work; the collector and error are not used. */
fun <T> DataChannel.completionBlock(): suspend T.(Throwable) -> Unit = {
    this@completionBlock.process()
}

/** Runs the selector's selection; the flag it is handed is not used. */
val selectBlock: suspend ChannelSelector.(Boolean) -> Any? = {
    select()
}
