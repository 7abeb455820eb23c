package unnamed

/**
 * The states of a finished recording's local copy that onDownloadStatusChanged hands on. They are
 * plain ints, as DownloadStatusListener passes them; 2 is the one on which a screen stops an airing
 * recording it started.
 */
object DownloadStatus {
    const val STARTED = 0
    const val FINISHED = 1
    const val ABANDONED = 2
}
