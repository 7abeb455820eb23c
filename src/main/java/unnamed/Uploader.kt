package unnamed

/** Holds an upload, payload, that MultiStateCoroutine case 8 runs on the background dispatcher. */
class Uploader(@JvmField val payload: suspend () -> Unit)
