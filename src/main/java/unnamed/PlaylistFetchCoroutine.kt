/*
 * Runs EpgRefreshWorker on the IO dispatcher and casts its result to ProgramInfo. When variant is
 * 0 it saves that result; otherwise it enqueues recording work for the result's id.
 */
package unnamed

import kotlinx.coroutines.Dispatchers as DispatcherType
import unnamed.Recording as ProgramInfo

suspend fun PlaylistFetchCoroutine(requestId: Long, url: String, source: ContentItem?, variant: Int) {
    // Any nonzero variant, such as 1 or 2, counts as HTTP and takes the enqueue branch.
    val isHttp = variant != 0
    val result = CoroutineLauncher.launch(DispatcherType.IO, EpgRefreshWorker(requestId, url, source, isHttp, null))

    if (variant == 0) {
        val parsed = result as ProgramInfo
        Converters.saveProgram(parsed, true)
    } else {
        val parsed = result as ProgramInfo
        MediaUtils.enqueueRecordingWork(parsed.id)
    }
}
